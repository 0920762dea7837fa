/*
 * Sends vphone account requests to the server. Each method puts its arguments in a map, serializes
 * the map to a JSON body with JsonUtils, logs the target URL, and posts asynchronously through
 * OkHttpUtils, which delivers the outcome to the caller's callback. The URLs come from DMConstants
 * fields fixed when that class loaded, so they reflect the logo setting and the vphone.base.url
 * property at that moment.
 */
package com.veltebex.vphone.util;

import com.veltebex.vphone.config.DMConstants;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.HashMap;
import java.util.Map;

/**
 * 接口工具类
 */
public class VphoneHttpApi {

    /**
     * 呼叫vphone
     *
     * @param account      账号
     * @param account_type 账号类型
     */
    public static void callVphone(String account, int account_type, Callback<?> callback) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("account", account);
        // account_type goes in as an Integer, so it serializes as a JSON number:
        // callVphone("1001", 1, cb) sends {"account":"1001","account_type":1}, with key order set
        // by the HashMap.
        params.put("account_type", account_type);
        String url = DMConstants.URL_CALLVPHONE;
        // The URL is logged through DebugLog, which writes nothing while its enabled flag is
        // false.
        DebugLog.error("OkhttpHelper", "url:" + url);
        OkHttpUtils.postString().url(url).content(JsonUtils.toJson2(params)).build().execute(callback);
    }

    /**
     * 登录vphone
     *
     * @param account      账号
     * @param password     密码
     * @param account_type 账号类型
     */
    public static void loginVphone(String account, String password, int account_type, Callback<?> callback) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("account", account);
        params.put("password", password);
        params.put("account_type", account_type);
        String url = DMConstants.URL_LOGIN2VPHONE;
        DebugLog.error("OkhttpHelper", "url:" + url);
        OkHttpUtils.postString().url(url).content(JsonUtils.toJson2(params)).build().execute(callback);
    }

    /**
     * 修改Android信息
     *
     * @param account    账号
     * @param token_type 作为phone字段上传
     * @param token      token
     */
    public static void modifyAndroidInfo(String account, String token_type, String token, Callback<?> callback) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("account", account);
        params.put("token", token);
        // The body's keys are account, token and phone; the server receives no key named
        // token_type.
        params.put("phone", token_type);
        String url = DMConstants.URL_MODIFY_ANDROID_INFO;
        DebugLog.error("OkhttpHelper", "url:" + url);
        OkHttpUtils.postString().url(url).content(JsonUtils.toJson2(params)).build().execute(callback);
    }

    /**
     * 设置vphone白名单
     *
     * @param account      账号
     * @param flag         作为password字段上传
     * @param account_type 账号类型
     */
    public static void addToWhitelist(String account, String flag, int account_type, Callback<?> callback) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("account", account);
        params.put("password", flag);
        params.put("account_type", account_type);
        String url = DMConstants.URL_WHITELIST;
        DebugLog.error("OkhttpHelper", "url:" + url);
        OkHttpUtils.postString().url(url).content(JsonUtils.toJson2(params)).build().execute(callback);
    }

}
