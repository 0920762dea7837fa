/*
 * A Serializable, mutable pair of unitId and unitName with getters and setters; UnitResponse
 * carries a list of them.
 */
package com.zhy.user.ui.auth.bean.address;

import java.io.Serializable;

public class UnitBean implements Serializable {

    private String unitId;
    private String unitName;

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }
}
