/*
 * A named option with an isCheck flag, both set by the constructor; only the flag can change
 * afterwards, through setCheck.
 */
package com.zhy.user.ui.home.park.bean;

public class SelectCycleBean {
    private String name;
    private boolean isCheck;

    public SelectCycleBean(String name, boolean isCheck) {
        this.name = name;
        this.isCheck = isCheck;
    }

    public String getName() {
        return name;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }
}
