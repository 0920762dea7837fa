/*
 * Holds only a payment time, kept as the string received.
 */
package com.zhy.user.ui.home.market.bean;

public class PayResultBean {
    private String payTime;

    public String getPayTime() {
        return payTime;
    }
}
