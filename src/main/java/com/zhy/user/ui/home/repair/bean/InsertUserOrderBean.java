/*
 * The order just created: its id uoId and its status, both as strings.
 */
package com.zhy.user.ui.home.repair.bean;

public class InsertUserOrderBean {
    private String uoId;
    private String orderStatus;

    public String getUoId() {
        return uoId;
    }

    public String getOrderStatus() {
        return orderStatus;
    }
}
