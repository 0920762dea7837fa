/*
 * Shared constants: request and event codes, Bundle extra keys read and written by UIManager and
 * its target screens, storage paths, a page size and a network error message.
 */
package com.zhy.user.framework.contant;

import android.os.Environment;

public class Constants {

    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    public static final int PAGESIZE = 10;
    public static final String APP_CONFIG_FILE_NAME = "AppConfig.json";

    /**
     * These paths are built from the external storage directory once, when the class is first
     * loaded. The temp folder nests under FILE_PATH_BASE, while pictures and videos go under a
     * separate root.
     */
    public static final String FILE_PATH_BASE = Environment.getExternalStorageDirectory().getAbsolutePath() + "/yonghu/pic1";
    public static final String FILE_PATH_TEMP = FILE_PATH_BASE + "/temp";
    public static final String FILE_PATH_PICTURE = Environment.getExternalStorageDirectory().getAbsolutePath() + "/rmq/picture";
    public static final String FILE_PATH_VIDEO = Environment.getExternalStorageDirectory().getAbsolutePath() + "/rmq/video";

    /**
     * Request codes from 1 to 16, numbered in order; their meaning comes from the screens that
     * send and check them.
     */
    public static final int FORGET = 1;//忘记密码
    public static final int REGIST = 2;//注册
    public static final int BIND = 3;//绑定
    public static final int CITY = 4;//城市
    public static final int community = 5;
    public static final int bulid = 6;
    public static final int unit = 7;
    public static final int hourse = 8;
    public static final int order_itme = 9;
    public static final int road = 10;
    public static final int SUBMIT_TYPE = 11;
    public static final int AREA_NAME = 12;
    public static final int ORDER_TYPE = 13;
    public static final int ORDER_TIME = 14;
    public static final int ResultRecode = 15;
    public static final int TYPE = 16;
    public static final String KEY_SECRET = "YOUR_KEY_SECRET";
    public static final String KEY_ORDER_NUM = "orderNum";
    public static final String KEY_PAY_MONEY = "pay_money";
    public static final String KEY_PAY_TYPE = "pay_type";

    public static final String KEY_PAY_WAY = "pay_way";
    public static final String KEY_POID = "po_id";
    public static final String KEY_USERID = "userId";
    public static final String KEY_FAMILY_TYPE = "familyType";
    public static final String KEY_UT_ID = "ut_id";
    public static final String KEY_MARKET_ID = "market_id";
    /**
     * The value is "typeid", the same spelling as the public field in BannerItem.
     */
    public static final String KEY_MARKET_TYPE_ID = "typeid";
    public static final String KEY_TYPE = "type";

    /**
     * Hex codes run from 0x10 to 0x23 (16 to 35), skipping 0x11, 0x18, 0x1e and 0x21.
     */
    public static final int DELETE_FAMILY_SUCCESS = 0x10;
    public static final int EVENT_ADD_SERVICEADDRESS_SUCCESS = 0x12;
    public static final int CHOOSE_AGELIMIT = 0x13;
    /**
     * UIManager uses this value, 0x14 or 20, as the request code for both the service-address
     * screen and the balance-pay screen.
     */
    public static final int CHOOSE_SERVICE_ADDRESS = 0x14;
    public static final int LOCTION_CODE = 0x15;
    public static final int COST_SETTING = 0x16;
    public static final int SUBMIT_ACTIVITY_SUCCESS = 0x17;
    public static final String KEY_ADDRESS = "address";
    public static final String KEY_TRIBUNE_ID = "key_tribune_id";
    public static final String KEY_BPAY = "balance_pay";
    public static final int ENROLL_SUCCESS = 0x19;
    public static final int SETTING_PAY_PWD_SUCCESS = 0x1a;
    public static final String KEY_CATEGORY_ID = "categoryId";
    public static final String KEY_PRODUCT_ID = "productId";
    /**
     * Holds the same string, "productId", as KEY_PRODUCT_ID.
     */
    public static final String KEY_SKU_ID = "productId";
    public static final String KEY_PPID = "pp_id";
    public static final String KEY_HN_ID = "hn_id";
    public static final String KEY_SKUS = "skus_id";
    public static final String KEY_BEAN = "bean";
    public static final int ADD_CARNUMBER_SUCCESS = 0x1b;
    public static final int UPLOAD_FILE_SUCCESS = 0x1c;
    public static final int ADDBANKCARD_SUCCESS = 0x1d;
    public static final int SIGN_SUCCESS = 0x1f;
    public static final int TIXINA_SUCCESS = 0x20;
    public static final int CALCEL_ENROLL_SUCCESS = 0x22;
    public static final int SHOP_CART = 0x23;


    /**
     * Chinese message text shown to the user for network failures.
     */
    public static final String ERROR = "网络异常，请稍后再试";
    public static final int ERROR_CODE_OK = 0;
    public static final String KEY_USERINFO = "userinfo";


}
