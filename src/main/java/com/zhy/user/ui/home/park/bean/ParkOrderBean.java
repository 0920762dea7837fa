/*
 * One shared-parking order as received, with every field kept as a String, money and status
 * included, so arithmetic needs parsing and comparisons need equals.
 */
package com.zhy.user.ui.home.park.bean;

/**
 * A shared-parking order; times are "yyyy-MM-dd HH:mm:ss", nopay "y" when an unpaid order exists.
 */
public class ParkOrderBean {
    private String poId;
    private String ordernum;
    private String status;
    /**
     * Use "y".equals(getNopay()) so that a null value reads as false.
     */
    private String nopay;
    private String money;
    private String address;
    private String hhour;
    private String hfwf;
    private String createtime;
    private String starttime;
    /**
     * These times carry seconds, unlike the minute-precision strings in AddTimeBean.
     */
    private String endtime;

    public String getPoId() {
        return poId;
    }

    public String getOrdernum() {
        return ordernum;
    }

    public String getStatus() {
        return status;
    }

    public String getNopay() {
        return nopay;
    }

    public String getMoney() {
        return money;
    }

    public String getAddress() {
        return address;
    }

    public String getHhour() {
        return hhour;
    }

    public String getHfwf() {
        return hfwf;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getStarttime() {
        return starttime;
    }

    public String getEndtime() {
        return endtime;
    }
}
