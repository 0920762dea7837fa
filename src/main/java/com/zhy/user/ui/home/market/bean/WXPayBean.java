/*
 * Holds three strings, jsParam, prepayid and partnerId, with plain accessors. It neither builds
 * nor checks any of them, and each stays null until its setter runs.
 */
package com.zhy.user.ui.home.market.bean;

public class WXPayBean {
    private String jsParam;
    private String prepayid;
    private String partnerId;

    public String getJsParam() {
        return jsParam;
    }

    public void setJsParam(String jsParam) {
        this.jsParam = jsParam;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }
}
