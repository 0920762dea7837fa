/*
 * Holds the partner details payload, a base string and a nested SplittingEntityBean, set and read
 * through plain accessors with no checks.
 */
package com.zhy.user.ui.mine.partner.bean;

public class PartnerInfoBean {
    private String base;

    private SplittingEntityBean splittingEntity;

    public SplittingEntityBean getSplittingEntity() {
        return splittingEntity;
    }

    public void setSplittingEntity(SplittingEntityBean splittingEntity) {
        this.splittingEntity = splittingEntity;
    }

    public String getBase() {
        return this.base;
    }

    public void setBase(String base) {
        this.base = base;
    }
}
