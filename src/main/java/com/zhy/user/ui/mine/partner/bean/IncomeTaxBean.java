/*
 * Read-only entry with name, createTime, desc and money, all strings the class never assigns, so
 * each getter returns null until filled.
 */
package com.zhy.user.ui.mine.partner.bean;

public class IncomeTaxBean {

    private String name;
    private String createTime;
    private String desc;
    private String money;

    public String getName() {
        return name;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDesc() {
        return desc;
    }

    public String getMoney() {
        return money;
    }
}
