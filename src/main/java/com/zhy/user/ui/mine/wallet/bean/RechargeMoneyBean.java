/*
 * Holds an amount string with a check flag. The constructor sets only money, so every bean starts
 * unchecked until setCheck(true) is called.
 */
package com.zhy.user.ui.mine.wallet.bean;

public class RechargeMoneyBean {

    private String money;
    private boolean check;

    public RechargeMoneyBean(String money) {
        this.money = money;
    }

    public String getMoney() {
        return money;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
