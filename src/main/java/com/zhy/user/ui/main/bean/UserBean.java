/*
 * Read-only profile holder with avatar, username, gold, money and type, all kept as strings. The
 * class never assigns them, so each getter may return null.
 */
package com.zhy.user.ui.main.bean;

public class UserBean {

    private String avatar;
    private String username;
    private String gold;
    private String money;
    private String type;

    public String getAvatar() {
        return avatar;
    }

    public String getUsername() {
        return username;
    }

    public String getGold() {
        return gold;
    }

    public String getMoney() {
        return money;
    }

    public String getType() {
        return type;
    }
}
