/*
 * A repair type option: a code, a name and a price text, plus a checked flag for selection. Every
 * field has a setter, so instances can be built on the device as well as decoded from a reply.
 * Being Serializable lets them travel in an Intent or Bundle.
 */
package com.zhy.user.ui.home.repair.bean;

import java.io.Serializable;

public class RepairTypeBean implements Serializable {
    private String repairType;
    private String typeName;
    private String typePrice;
    private boolean checked;

    public String getRepairType() {
        return repairType;
    }

    public void setRepairType(String repairType) {
        this.repairType = repairType;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getTypePrice() {
        return typePrice;
    }

    public void setTypePrice(String typePrice) {
        this.typePrice = typePrice;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
