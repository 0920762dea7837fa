/*
 * Key names for the common network request parameters, shared as constants.
 */
package com.zhy.user.framework.network;

// 网络公共参数Key
public interface ParameterKeys {

    String TIMESTAMP = "timestamp";

    String KEY_SIGN = "sign";
    String KEY_SIGN_PARAM = "Sign-Param";
    String KEY_PLATFORM = "platform";
    String KEY_INFO = "biz";

    /**
     * Holds the same string as TOKEN, which is used for saving.
     */
    String KEY_TOKEN = "token";

    String KEY_USERID = "userId";

    //保存参数
    String TOKEN="token";
}
