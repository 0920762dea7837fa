package com.zhy.user.ui.home.market.bean;

import java.io.Serializable;

/**
 * Sent through Gson as the "skus" request field.
 */
public class SkusNumberBean implements Serializable {
    private String skuId;
    private int number;

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
