/*
 * Read-only parking order with poId, ordernum, money, status and carnum, all strings the class
 * never assigns. Amounts and statuses therefore need parsing before comparison.
 */
package com.zhy.user.ui.mine.order.bean;

public class ParkOrderBean {

    private String poId;
    private String ordernum;
    private String money;
    private String status;
    private String carnum;

    public String getPoId() {
        return poId;
    }

    public String getOrdernum() {
        return ordernum;
    }

    public String getMoney() {
        return money;
    }

    public String getStatus() {
        return status;
    }

    public String getCarnum() {
        return carnum;
    }
}
