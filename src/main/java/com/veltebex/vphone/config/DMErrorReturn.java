/*
 * Integer result codes for the vphone SDK: 0 means success, 1 to 5 cover login, token, data,
 * network and video failures, and the 800s cover state and parameter checks. These are ints and
 * are separate from the string DMConstants.SUCCESS.
 */
package com.veltebex.vphone.config;

public class DMErrorReturn {
    public static final int ERROR_UNINITIALIZED = 805; // 未初始化
    public static final int ERROR_NOT_LOGGED_ON = 806; // 未登录
    public static final int ERROR_NOT_ON_THE_PHONE = 807; // 未通话
    public static final int ERROR_WRONG_PARA_CODECMIME = 808; //传入的编码格式字符串错误
    public static final int ERROR_WRONG_PARA_CAMERAID = 802; //传入的参数cameraid错误
    public static final int ERROR_WRONG_PARA_ANGLE = 803; //传入的参数angle错误
    public static final int ERROR_WRONG_PARA_VIDEOSIZE = 804; //传入的参数videosize错误
    public static final int ERROR_OTHER_ACCOUNT_LOGGED_IN = 1; //其他账号已登陆
    public static final int ERROR_SDK_TOKEN = 2; //传入的SDK参数token错误
    public static final int SUCCESS = 0; // 返回成功
    public static final int ERROR_UNKNOW = 999; // 未知错误
    public static final int ERROR_DATA = 3; // 数据异常
    public static final int ERROR_NETWORK_CONNECTION_ERROR = 4; // 网络连接错误
    public static final int ERROR_VIDEO_UNKNOW_ERROR = 5; // 视频未知错误
    public static final int ERROR_SERVICE_NOT_READY = 820; // 服务未就绪
    public static final int ERROR_UNBOUND_VPHONE_ACCOUNT = 821; // vphone账号未绑定
    /**
     * Unlike the error codes, these two report a door-open outcome and sit outside both error
     * ranges.
     */
    public static final int OPEN_DOOR_SUCCESS = 18;
    public static final int OPEN_DOOR_FAILURE = 19;
}
