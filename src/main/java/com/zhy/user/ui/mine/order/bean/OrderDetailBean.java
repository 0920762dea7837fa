/*
 * Read-only detail of one order: business name and phone, order code and time, pay type, status,
 * user address and the products list. payPrice is a double that is 0.0 when never set, so a zero
 * price and a missing one look the same. The other fields stay null until filled.
 */
package com.zhy.user.ui.mine.order.bean;

import java.util.List;

public class OrderDetailBean {

    private String businessName;
    private String businessPhone;
    private String orderCode;
    private String orderTime;
    private String payType;
    private String orderStatus;
    private double payPrice;
    private String userAddress;
    private List<OrderDetailsProductsBean> products;

    public String getBusinessName() {
        return businessName;
    }

    public String getBusinessPhone() {
        return businessPhone;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getPayType() {
        return payType;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public double getPayPrice() {
        return payPrice;
    }

    public String getUserAddress() {
        return userAddress;
    }

    public List<OrderDetailsProductsBean> getProducts() {
        return products;
    }
}
