/*
 * One loan type as read from a payload: id, name, description, icon and content URL, all strings
 * exposed through getters only.
 */
package com.zhy.user.ui.home.loan.bean;

public class LoanTypeBean {
    private String id;
    private String name;
    private String desc;
    private String icon;
    private String contentUrl;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getIcon() {
        return icon;
    }

    public String getContentUrl() {
        return contentUrl;
    }
}
