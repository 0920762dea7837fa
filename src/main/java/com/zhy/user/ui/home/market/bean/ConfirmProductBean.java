/*
 * A purchasable line holding SKU id, names, image, two prices, stock and a quantity; only the
 * quantity and the check flag have setters, so they are the fields that change after the object is
 * filled.
 */
package com.zhy.user.ui.home.market.bean;

import java.io.Serializable;

/**
 * A cart line; sent through Gson inside ProductsOrderBean when an order is submitted.
 */
public class ConfirmProductBean implements Serializable {
    private String skuId;
    private String productName;
    private String skuName;
    private String imgUrl;
    private double skuPrice;
    private double dPrice;
    private int number;
    private int stock;
    private boolean isCheck;

    public String getSkuId() {
        return skuId;
    }

    public String getProductName() {
        return productName;
    }

    public String getSkuName() {
        return skuName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public double getSkuPrice() {
        return skuPrice;
    }

    public double getdPrice() {
        return dPrice;
    }

    public int getNumber() {
        return number;
    }

    /**
     * No check against getStock() here; any int, including zero or a negative value, is stored.
     */
    public void setNumber(int number) {
        this.number = number;
    }

    public int getStock() {
        return stock;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }
}
