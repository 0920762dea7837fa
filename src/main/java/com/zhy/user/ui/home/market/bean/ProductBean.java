/*
 * A full product: summary fields for lists, rating counts, SKUs, comments, and three detail
 * sections each with text and an image string. All fields are read-only; price and counts are
 * strings, while qsj is a double.
 */
package com.zhy.user.ui.home.market.bean;

import java.util.List;

/**
 * A product; the *Img fields hold comma-separated image URLs.
 */
public class ProductBean {
    private String productId;
    private String productName;
    private String imgUrl;
    private String price;
    private String commentNum;
    private String goodProportion;
    private String skuId;
    private String flow;
    /**
     * qsj is the only numeric field; it stays 0.0 when absent, whereas the string, array and list
     * fields stay null.
     */
    private double qsj;
    /**
     * imgs arrives as an array, unlike the *Img fields, which are single strings.
     */
    private String[] imgs;
    private List<ProductSkusBean> skus;
    private List<ProductCommentBean> comments;
    private String detailIntroduce;
    /**
     * Each detail section pairs text with its image string; for example a value "a.jpg,b.jpg"
     * holds two URLs, which splitting on commas turns into a two-element array.
     */
    private String detailIntroduceImg;
    private String detailSpecifications;
    private String detailSpecificationsImg;
    private String detailAfterSale;
    private String detailAfterSaleImg;

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getPrice() {
        return price;
    }

    public String getCommentNum() {
        return commentNum;
    }

    public String getGoodProportion() {
        return goodProportion;
    }

    public String getSkuId() {
        return skuId;
    }

    public String getFlow() {
        return flow;
    }

    public double getQsj() {
        return qsj;
    }

    public String[] getImgs() {
        return imgs;
    }

    public List<ProductSkusBean> getSkus() {
        return skus;
    }

    public List<ProductCommentBean> getComments() {
        return comments;
    }

    public String getDetailIntroduce() {
        return detailIntroduce;
    }

    public String getDetailIntroduceImg() {
        return detailIntroduceImg;
    }

    public String getDetailSpecifications() {
        return detailSpecifications;
    }

    public String getDetailSpecificationsImg() {
        return detailSpecificationsImg;
    }

    public String getDetailAfterSale() {
        return detailAfterSale;
    }

    public String getDetailAfterSaleImg() {
        return detailAfterSaleImg;
    }
}
