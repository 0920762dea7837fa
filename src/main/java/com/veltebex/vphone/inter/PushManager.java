/*
 * Reads push credentials from the app's manifest metadata and registers push platforms with
 * TopPushManager before starting it. initPushPlatforms adds each of three vendor platforms only
 * when its metadata is non-empty. It always adds one more platform, installs a selector, and sets
 * PushIntentService as the handler; all of this must happen before init runs. setPushAlias swaps
 * an empty alias for a fixed default and forwards only aliases that AliasValidator accepts.
 * stopPush stops delivery.
 */
package com.veltebex.vphone.inter;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.veltebex.vphone.service.PushIntentService;
import com.veltebex.vphone.util.AliasValidator;
import com.veltebex.vphone.util.DebugLog;

import java.util.Map;

public class PushManager {


    /**
     * 根据key 获得推送厂商的参数
     */
    private static String readMetaData(String key, Context context) {
        String value = "";
        PackageManager packageManager = context.getPackageManager();
        ApplicationInfo applicationInfo;

        try {
            applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares no meta-data, and getString returns null
            // for a missing key.
            value = applicationInfo.metaData == null ? null : applicationInfo.metaData.getString(key);

            // Missing and empty values both become "", which initPushPlatforms treats as not
            // configured. After this, only the first "toppush" occurrence is stripped:
            // "toppush123" becomes "123".
            if (value == null || value.equals("")) {
                value = "";
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // A failed package lookup also yields "", which disables the platform instead of
            // throwing.
            value = "";
        }

        //去掉metadata参数中的toppush前缀
        value = value.replaceFirst("toppush", "");
        DebugLog.info("TopPush", key + ":" + value);
        return value;
    }

    /**
     * 推送平台集成初始化
     */
    static void initPushPlatforms(Context context) {

        String huaweiAppId = readMetaData("com.thinmoo.toppush.HUAWEI_APP_ID", context);   //华为通道的appid

        /* -- 填写小米推送的参数 --*/
        String xiaomiAppId = readMetaData("com.thinmoo.toppush.MIPUSH_APP_ID", context);      //小米通道的appid
        String xiaomiAppKey = readMetaData("com.thinmoo.toppush.MIPUSH_APP_KEY", context);    //小米通道的appkey
        /* -- 填写魅族推送的参数 --*/
        String meizuAppId = readMetaData("com.thinmoo.toppush.MEIZU_APP_ID", context);        //魅族通道的appid
        String meizuAppKey = readMetaData("com.thinmoo.toppush.MEIZU_APP_KEY", context);      //魅族通道的appkey

        //启用魅族推送平台
        if (!"".equals(meizuAppId) && !"".equals(meizuAppKey)) {
            // Both id and key must be non-empty; if either is empty, this platform is skipped.
            com.thinmoo.toppush.core.TopPushManager.addPlatform(new com.thinmoo.toppush.meizu.MeizuPushPlatform(context));
        }
        //启用小米推送平台
        if (!"".equals(xiaomiAppId) && !"".equals(xiaomiAppKey)) {
            DebugLog.error("DMPushManager", "xiaomiAppId=" + xiaomiAppId + ",xiaomiAppKey=" + xiaomiAppKey);
            com.thinmoo.toppush.core.TopPushManager.addPlatform(new com.thinmoo.toppush.mipush.MiPushPlatform(context));
        }

        //启用华为推送平台
        if (!"".equals(huaweiAppId) && !"".equals(huaweiAppId)) {
            com.thinmoo.toppush.core.TopPushManager.addPlatform(new com.thinmoo.toppush.huawei.HuaweiPushPlatform());
        }

        //启用个推推送平台
        com.thinmoo.toppush.core.TopPushManager.addPlatform(new com.thinmoo.toppush.getui.GetuiPushPlatform());
        com.thinmoo.toppush.core.TopPushManager.setPlatformSelector(new com.thinmoo.toppush.core.TopPushManager.PlatformSelector() {
            @Override
            public String selectPlatform(Map<String, com.thinmoo.toppush.core.PushPlatform> pushPlatformMap, String pushAlias) {
                // Only delegates to the library's default choice, so platform selection is left to
                // TopPushManager.
                return super.selectPlatform(pushPlatformMap, pushAlias);
            }
        });
        // Routes notification clicks and pass-through messages to this SDK's PushIntentService.
        // This and the platforms above must be set before init.
        com.thinmoo.toppush.core.TopPushManager.setIntentService(PushIntentService.class);

        // Starts the library with whichever platforms were added above.
        com.thinmoo.toppush.core.TopPushManager.init(context);
    }

    /**
     * 设置推送别名
     */
    static void setPushAlias(Context context, String alias) {
        // A null or empty alias falls back to a fixed default, which still goes through
        // validation.
        if (TextUtils.isEmpty(alias)) {
            DebugLog.error("DMVPhoneManager", "set alias empty");
            alias = "dmvphone";
        }
        // An invalid alias is only logged. No alias is set and nothing is thrown.
        if (!AliasValidator.isValid(alias)) {
            DebugLog.error("DMVPhoneManager", "error alias invalid format");
        } else {
            com.thinmoo.toppush.core.TopPushManager.setAlias(context,alias);
        }
    }

    public static void stopPush (Context context) {
        com.thinmoo.toppush.core.TopPushManager.stop(context);
    }
}
