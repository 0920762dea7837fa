/*
 * One status step of an order: a describe text and its date, both strings.
 */
package com.zhy.user.ui.mine.order.bean;

public class MarketOrderStateBean {

    private String describe;
    private String date;

    public String getDescribe() {
        return describe;
    }

    public String getDate() {
        return date;
    }
}
