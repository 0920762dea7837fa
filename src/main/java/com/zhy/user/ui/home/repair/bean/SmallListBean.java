/*
 * Serializable record of a repair subtype: unit, image, subtype, parent repair type, price and
 * type, all held as strings and reached through getter/setter pairs. Being Serializable, it can be
 * placed in a Bundle or an Intent extra.
 */
package com.zhy.user.ui.home.repair.bean;

import java.io.Serializable;

public class SmallListBean  implements Serializable{
    private String unit;
    private String smalltypeImg;
    private String repairSmalltype;
    /**
     * Named in camelCase, while RepairBean calls the similar field repair_type, so the two classes
     * use different keys for it.
     */
    private String repairType;
    /**
     * The price is text and is kept apart from unit. Arithmetic must parse it first, for example
     * "30" to 30.
     */
    private String smalltypePrice;
    private String smalltypeType;

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getSmalltypeImg() {
        return smalltypeImg;
    }

    public void setSmalltypeImg(String smalltypeImg) {
        this.smalltypeImg = smalltypeImg;
    }

    public String getRepairSmalltype() {
        return repairSmalltype;
    }

    public void setRepairSmalltype(String repairSmalltype) {
        this.repairSmalltype = repairSmalltype;
    }

    public String getRepairType() {
        return repairType;
    }

    public void setRepairType(String repairType) {
        this.repairType = repairType;
    }

    public String getSmalltypePrice() {
        return smalltypePrice;
    }

    public void setSmalltypePrice(String smalltypePrice) {
        this.smalltypePrice = smalltypePrice;
    }

    public String getSmalltypeType() {
        return smalltypeType;
    }

    public void setSmalltypeType(String smalltypeType) {
        this.smalltypeType = smalltypeType;
    }
}
