/*
 * One payment entry: its status code, its time text and its amount. The amount is kept as a
 * string, so callers parse it before use.
 */
package com.zhy.user.ui.home.payment.bean.property;

/**
 * paymentTime "yyyy-MM..."; payStatus 1 paid.
 */
public class PaymentEntitiesBean {
    private int payStatus;
    private String paymentTime;
    private String paymentMoney;

    public int getPayStatus() {
        return payStatus;
    }

    public String getPaymentTime() {
        return paymentTime;
    }

    public String getPaymentMoney() {
        return paymentMoney;
    }
}
