/*
 * Holds one user's account record as received. Every field is a String with a getter and no
 * setter, so nothing in this class changes a value once the object is filled.
 */
package com.zhy.user.ui.login.bean;

public class UserInfo {

    private String userId;
    private String username;
    private String avatar;
    private String sax;
    private String phone;
    private String password;
    /**
     * money and gold are kept as text, so callers must parse them before comparing or doing any
     * arithmetic, and must handle a null or non-numeric value.
     */
    private String money;
    private String gold;
    private String type;
    private String tradePassword;
    private String qrcode;
    private String invitationCode;
    private String financialnumber;
    private String address;

    public String getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getSax() {
        return sax;
    }

    public String getPhone() {
        return phone;
    }

    public String getPassword() {
        return password;
    }

    public String getMoney() {
        return money;
    }

    public String getGold() {
        return gold;
    }

    public String getType() {
        return type;
    }

    public String getTradePassword() {
        return tradePassword;
    }

    public String getQrcode() {
        return qrcode;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public String getFinancialnumber() {
        return financialnumber;
    }

    public String getAddress() {
        return address;
    }
}
