/*
 * One product in an order list: skuId, img, productName, an int number and a double allPrice.
 * allPrice is stored as given and is never worked out from number.
 */
package com.zhy.user.ui.mine.order.bean;

public class ProductsOderInfoBean {

    private String skuId;
    private String img;
    private String productName;
    private int number;
    private double allPrice;

    public String getSkuId() {
        return skuId;
    }

    public String getImg() {
        return img;
    }

    public String getProductName() {
        return productName;
    }

    public int getNumber() {
        return number;
    }

    public double getAllPrice() {
        return allPrice;
    }
}
