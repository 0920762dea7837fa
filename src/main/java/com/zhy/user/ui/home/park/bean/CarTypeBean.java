/*
 * One car type choice with a type code, a name and an isCheck flag changed through setCheck,
 * Serializable like the colour choices.
 */
package com.zhy.user.ui.home.park.bean;

import java.io.Serializable;

public class CarTypeBean implements Serializable {
    private String cartype;
    private String name;
    private boolean isCheck;

    public String getCartype() {
        return cartype;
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
