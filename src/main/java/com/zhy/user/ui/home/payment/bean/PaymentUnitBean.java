/*
 * One selectable unit item: a name plus a check flag that callers flip with setCheck. It is
 * Serializable so it can be put into an Intent or Bundle.
 */
package com.zhy.user.ui.home.payment.bean;

import java.io.Serializable;

public class PaymentUnitBean implements Serializable {
    private String itemName;
    private boolean isCheck;

    public String getItemName() {
        return itemName;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }
}
