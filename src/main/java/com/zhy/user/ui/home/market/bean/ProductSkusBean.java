/*
 * One purchasable variant of a product, with an id, a name, a double price and an int stock count,
 * read only through getters.
 */
package com.zhy.user.ui.home.market.bean;

public class ProductSkusBean {
    private String skuId;
    private String skuName;
    private double skuPrice;
    private int skuStock;

    public String getSkuId() {
        return skuId;
    }

    public String getSkuName() {
        return skuName;
    }

    public double getSkuPrice() {
        return skuPrice;
    }

    public int getSkuStock() {
        return skuStock;
    }
}
