/*
 * Carries an order's payAllPrice and orderCode as strings, with plain accessors. It is
 * Serializable so it can be passed between components in serialized form.
 */
package com.zhy.user.ui.home.market.bean;

import java.io.Serializable;

public class OrderInfoBean implements Serializable{
    private String payAllPrice;
    private String orderCode;

    public String getPayAllPrice() {
        return payAllPrice;
    }

    public void setPayAllPrice(String payAllPrice) {
        this.payAllPrice = payAllPrice;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }
}
