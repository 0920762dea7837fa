/*
 * One car of the user, with an id, a plate number and an isCheck flag, which is the only field
 * that has a setter.
 */
package com.zhy.user.ui.home.park.bean;

public class CarInfoBean {
    private String pcId;
    private String carnum;
    private boolean isCheck;

    public String getPcId() {
        return pcId;
    }

    public String getCarnum() {
        return carnum;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }
}
