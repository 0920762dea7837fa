/*
 * One repair record for a list: order id, status, time, amount, address and the smalltypeType
 * field. Every value is a string, so amounts and times need parsing before arithmetic or
 * comparison.
 */
package com.zhy.user.ui.home.repair.bean;

public class RepairRecordsBean {
    private String uoId;
    private String orderStatus;
    private String orderTime;
    private String orderMoney;
    private String orderAddress;
    private String smalltypeType;

    public String getUoId() {
        return uoId;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getOrderMoney() {
        return orderMoney;
    }

    public String getOrderAddress() {
        return orderAddress;
    }

    public String getSmalltypeType() {
        return smalltypeType;
    }
}
