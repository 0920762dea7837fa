/*
 * Holds preference keys, hook broadcast actions and server endpoints for the vphone module.
 * getUrlBase picks an HTTP base from the static logo selector, and each URL_ constant appends a
 * path to that base once, when the class initializes. Because those URL fields are static final,
 * assigning logo later changes what getUrlBase and getDOMAIN return but not the URL constants
 * already built.
 */
package com.veltebex.vphone.config;

public class DMConstants {

    public static final String DM_LOGIN_ACCOUNT = "dm_loginaccount";
    public static final String DM_ISLOGINSUCCESS = "dm_isloginsuccess";
    public static final String DM_BLACKLIST = "dm_blacklist";
    public static final String DM_DISPLAYNAME = "dm_displayname";
    public static final String DM_HASSURFACE = "dm_hasSurface";
    public static final String DM_AUTOACCEPT = "dm_autoAccept";
    public static final String DM_VIDEOSIZE = "dm_videosize";
    public static final String DM_VIDEOCODEC = "dm_videocodec";
    public static final String DM_VIDEOROTATION = "dm_set_videoRotation";
    public static final String DM_CAMERAID = "dm_set_cameraid";
    public static final String SUCCESS = "success";
    public static final String VOIP_ACCOUNT = "voip_account";
    public static final String VOIP_PWD = "voip_pwd";

    /**
     * 存储标签设置成功状态
     */
    public static final String IS_TAG_SET_SUCCESS = "is_tag_set_success";

    //hook广播
    public static final String ACTION_HOOK_STATUS = "cn.thinmoo.manager.hookstatus";
    //hook广播
    public static final String ACTION_HOOK_STATUS2 = "cn.kaer.pstn.hookstatus";

    public static final int HOOK_OFF = 0; // 接电话
    public static final int HOOK_ON = 1; // 挂电话

    private static final int THINMOO = 0;
    private static final int YJ = 1;
    public static final int YOHO = 2;
    private static final int ZY = 3;
    private static final int SMART_TALK = 4;
    private static final int ChongQing_JinKe = 5;

    /**
     * Selects the deployment variant for getUrlBase and getDOMAIN; it is declared before the URL
     * fields, so it already holds THINMOO when they are initialized.
     */
    public static int logo = THINMOO;


    /**
     * Example: with logo at THINMOO and no vphone.base.url property, this is the default base from
     * getUrlBase's final branch followed by "/veltebex/vphone/login".
     */
    public static final String URL_LOGIN2VPHONE = DMConstants.getUrlBase() + "/veltebex/vphone/login";


    public static final String URL_CALLVPHONE = DMConstants.getUrlBase()+"/veltebex/vphone/call";


    public static final String URL_MODIFY_ANDROID_INFO =  DMConstants.getUrlBase()+"/veltebex/vphone/login/info";

    public static final String URL_WHITELIST =  DMConstants.getUrlBase()+"/veltebex/vphone/whitelist";




    public static String getDOMAIN() {
        return logo == YJ ? "203.0.113.10" : "203.0.113.11";
    }

    /**
     * YOHO has no branch of its own, so it falls through to the default base like THINMOO; a
     * vphone.base.url system property, when set, replaces whichever base was chosen.
     */
    public static String getUrlBase() {
        String url = "";
        if(logo == YJ) {
            url = "http://door.partner.example:8099";
        }else if(logo == ZY) {
            url = "http://203.0.113.3:8099";
        }else if(logo == SMART_TALK) {
            url = "http://203.0.113.4:8099";
        }else if(logo == ChongQing_JinKe) {
            url = "http://203.0.113.5:8099";
        }else {
            url = "http://203.0.113.1:8099";
        }
        return System.getProperty("vphone.base.url", url);
    }

    public static String PORT = "55060";
}
