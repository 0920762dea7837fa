/*
 * One car colour choice with a colour code, a name and an isCheck flag that setCheck changes; it
 * is Serializable so it can travel in an Intent.
 */
package com.zhy.user.ui.home.park.bean;

import java.io.Serializable;

public class CarColorBean implements Serializable {
    private String carcolor;
    private String name;
    private boolean isCheck;

    public String getCarcolor() {
        return carcolor;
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
