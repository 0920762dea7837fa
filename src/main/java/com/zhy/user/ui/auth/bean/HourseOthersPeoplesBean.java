/*
 * Read-only entry used both for the mine entry and in the others list of HoursePeoplesResponse:
 * id, avatar, name, phone and an int type.
 */
package com.zhy.user.ui.auth.bean;

public class HourseOthersPeoplesBean {

    private String ooId;
    private String avatar;
    private String userName;
    private String phone;
    private int type;

    public String getOoId() {
        return ooId;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getUserName() {
        return userName;
    }

    public String getPhone() {
        return phone;
    }

    public int getType() {
        return type;
    }
}
