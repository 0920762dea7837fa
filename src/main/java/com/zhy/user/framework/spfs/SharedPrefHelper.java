/*
 * Persists app-wide settings and the signed-in user's data in one private SharedPreferences file,
 * with a typed getter and setter for each key. A lazily created singleton opens the file once
 * through SoftApplication.softApplication, so that application object must exist before the first
 * getInstance call. Every setter writes with commit(), which blocks the calling thread until the
 * write finishes, and ignores the returned success flag. Each getter supplies its own default for
 * a missing key.
 */
package com.zhy.user.framework.spfs;

import android.content.Context;
import android.content.SharedPreferences;

import com.zhy.user.framework.application.SoftApplication;

public class SharedPrefHelper {

    /**
     * All keys below share this single file, so any two setters that use the same key string
     * overwrite each other's entry.
     */
    private static final String SP_FILE_NAME = "APPLICATION_SP";
    private static SharedPrefHelper sharedPrefHelper = null;

    /**
     * Static, yet assigned in the constructor; because getInstance builds the helper only once, it
     * is set a single time, and every instance method needs it to be non-null.
     */
    private static SharedPreferences sharedPreferences;

    /**
     * Synchronized on the class, so two threads calling at the same moment cannot both see null
     * and build two helpers.
     */
    public synchronized static SharedPrefHelper getInstance() {
        if (sharedPrefHelper == null) {
            sharedPrefHelper = new SharedPrefHelper();
        }
        return sharedPrefHelper;
    }

    private SharedPrefHelper() {
        sharedPreferences = SoftApplication.softApplication.getSharedPreferences(SP_FILE_NAME,
                Context.MODE_PRIVATE);
    }

    public void setAlias(String alias) {
        sharedPreferences.edit().putString("alias", alias).commit();
    }

    public String getAlias() {
        // Defaults to null rather than the empty string that most other getters use, so callers
        // must null-check the alias, and the token likewise.
        return sharedPreferences.getString("alias", null);
    }

    /**
     * 存储token
     */
    public void setToken(String token) {
        sharedPreferences.edit().putString("token", token).commit();
    }

    public String getToken() {
        return sharedPreferences.getString("token", null);
    }

    public void setIsFirst(boolean isFirst) {
        sharedPreferences.edit().putBoolean("isFirst", isFirst).commit();
    }

    public boolean getIsFirst() {
        // Reads true when never written, so a fresh install counts as a first launch until
        // setIsFirst(false) is called.
        return sharedPreferences.getBoolean("isFirst", true);
    }

    public void setUserId(String id) {
        sharedPreferences.edit().putString("userId", id).commit();
    }

    public String getUserId() {
        // A missing ID yields "", and setMyService and getMyService use this value as their key.
        return sharedPreferences.getString("userId", "");
    }

    public void setAuthStatus(boolean bool) {
        sharedPreferences.edit().putBoolean("authStatus", bool).commit();
    }

    public boolean getAuthStatus() {
        return sharedPreferences.getBoolean("authStatus", false);
    }

    public void setGold(String gold) {
        sharedPreferences.edit().putString("gold", gold).commit();
    }

    public String getGold() {
        return sharedPreferences.getString("gold", "");
    }

    public void setMoney(String money) {
        sharedPreferences.edit().putString("money", money).commit();
    }

    public String getMoney() {
        return sharedPreferences.getString("money", "");
    }

    public void setUserPhone(String userPhone) {
        sharedPreferences.edit().putString("userPhone", userPhone).commit();
    }

    public String getUserPhone() {
        return sharedPreferences.getString("userPhone", "");
    }

    public void setUserPwd(String userPwd) {
        sharedPreferences.edit().putString("userPwd", userPwd).commit();
    }

    public String getUserPwd() {
        return sharedPreferences.getString("userPwd", "");
    }

    /**
     * 返回用户姓名
     */
    public String getUserName() {

        return sharedPreferences.getString("username", "");
    }

    /**
     * 存储用户姓名
     */
    public void setUserName(String name) {
        sharedPreferences.edit().putString("username", name).commit();
    }

    /**
     * 返回用户头像
     */
    public String getAvatar() {

        return sharedPreferences.getString("avatar", "");
    }

    /**
     * 存储用户头像
     */
    public void setAvatar(String avatarUrl) {
        sharedPreferences.edit().putString("avatar", avatarUrl).commit();
    }


    /**
     * 交易密码
     */
    public void settradePassword(String value) {
        sharedPreferences.edit().putString("tradePassword", value).commit();
    }

    public String gettradePassword() {
        return sharedPreferences.getString("tradePassword", "");
    }

    /**
     * 二维码
     */
    public void setQrcode(String value) {
        sharedPreferences.edit().putString("qrcode", value).commit();
    }

    public String getQrcode() {
        return sharedPreferences.getString("qrcode", "");
    }

    /**
     * 邀请码
     */
    public void setInvitationCode(String value) {
        sharedPreferences.edit().putString("invitationCode", value).commit();
    }

    public String getInvitationCode() {
        return sharedPreferences.getString("invitationCode", "");
    }

    /**
     * 纬度位置
     */
    public void setLat(String value) {
        sharedPreferences.edit().putString("lat", value).commit();
    }

    public String getLat() {
        return sharedPreferences.getString("lat", "");
    }

    /**
     * 经度位置
     */
    public void setLon(String value) {
        sharedPreferences.edit().putString("lon", value).commit();
    }

    public String getLon() {
        return sharedPreferences.getString("lon", "");
    }

    /**
     * 地址
     */
    public void setAddress(String value) {
        sharedPreferences.edit().putString("address", value).commit();
    }

    public String getAddress() {
        return sharedPreferences.getString("address", "");
    }

    /**
     * 存储消息免打扰 true 免打扰
     */
    public void setNotdisturb(String value, boolean type) {
        // The key is chosen by the caller and is stored as a boolean in the same file as the fixed
        // keys. It must not match a String key such as "token", because getBoolean on a String
        // entry throws ClassCastException.
        sharedPreferences.edit().putBoolean(value, type).commit();
    }

    public boolean getNotdisturb(String value) {
        // Unset keys read false, so notifications are not muted by default.
        return sharedPreferences.getBoolean(value, false);
    }

    /**
     * 我的服务 以登录ID存储
     */
    public void setMyService(String value) {
        // Stored under the current user ID rather than a fixed name, so each account keeps its own
        // value. Call setUserId first; otherwise the value lands under the key "".
        sharedPreferences.edit().putString(getUserId(), value).commit();
    }

    public String getMyService() {
        // Falls back to the value stored under "" before any user ID existed. Example:
        // setMyService("a") with no ID stores under ""; after setUserId("42"), this returns "a"
        // until setMyService writes under "42".
        return sharedPreferences.getString(getUserId(), sharedPreferences.getString("", ""));
    }

    /**
     * 群财务号
     */
    public void setfinancialnumber(String value) {
        sharedPreferences.edit().putString("financialnumber", value).commit();
    }

    public String getfinancialnumber() {
        return sharedPreferences.getString("financialnumber", "");
    }

    /**
     * dvm账号
     */
    public void setDvmAccount(String value) {
        sharedPreferences.edit().putString("dvmAccount", value).commit();
    }

    public String getDvmAccount() {
        return sharedPreferences.getString("dvmAccount", "");
    }

    /**
     * dvm密码
     */
    public void setDvmPwd(String value) {
        sharedPreferences.edit().putString("dvmPwd", value).commit();
    }

    public String getDvmPwd() {
        return sharedPreferences.getString("dvmPwd", "");
    }

    /**
     * 支付金额
     */
    public void setPayMoney(String value) {
        sharedPreferences.edit().putString("payMoney", value).commit();
    }

    public String getPayMoney() {
        return sharedPreferences.getString("payMoney", "");
    }

    /**
     * 订单号
     */
    public void setOrderNum(String value) {
        sharedPreferences.edit().putString("orderNum", value).commit();
    }

    public String getOrderNum() {
        return sharedPreferences.getString("orderNum", "");
    }


    /*************************************版本************************************/
    /*
    * 获取当前版本
    * */
    public final static String CURR_VERSION = "CurrVersion";

    public int getCurrVersion() {
        // -1 marks that no version has been saved yet, which keeps it apart from any real version
        // stored through setCurrVersion.
        return sharedPreferences.getInt(CURR_VERSION, -1);
    }

    public void setCurrVersion(int vs) {
        sharedPreferences.edit().putInt(CURR_VERSION, vs).commit();
    }

    /**
     * Public so other code can use the same key. It defaults to true like isFirst but is tracked
     * separately from it.
     */
    public final static String IS_FIRSTYINDAO = "isFirstYinDao";

    public boolean getIsFirstYinDao() {
        return sharedPreferences.getBoolean(IS_FIRSTYINDAO, true);
    }


    public void setIsFirstYinDao(boolean firstYinDao) {
        sharedPreferences.edit().putBoolean(IS_FIRSTYINDAO, firstYinDao).commit();
    }

}
