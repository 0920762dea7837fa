/*
 * A product preview with id, image and price, the price kept as a string exactly as received.
 */
package com.zhy.user.ui.home.market.bean;

public class HomeMarketProductBean {
    private String productId;
    private String imgUrl;
    private String price;

    public String getProductId() {
        return productId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getPrice() {
        return price;
    }
}
