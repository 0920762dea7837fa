/*
 * One past payment with an order number, an int type code, an amount, a time, a pay_type string
 * and an address; only the type code is numeric.
 */
package com.zhy.user.ui.home.payment.bean;

/**
 * payment_type 1 electricity, 2 water, 3 gas, 5 property, 6 parking.
 */
public class PaymentRecordBean {
    private String order_num;
    private int payment_type;
    /**
     * The amount is a String, so totals need parsing.
     */
    private String payment_money;
    private String payment_time;
    private String pay_type;
    private String address;

    public String getOrder_num() {
        return order_num;
    }

    public int getPayment_type() {
        return payment_type;
    }

    public String getPayment_money() {
        return payment_money;
    }

    public String getPayment_time() {
        return payment_time;
    }

    public String getPay_type() {
        return pay_type;
    }

    public String getAddress() {
        return address;
    }
}
