/*
 * One product line of an order detail: skuId, productName, an int num, and double unitPrice and
 * distributionPrice. No line total is stored; for example, num 3 at unitPrice 2.5 gives 7.5 only
 * when a caller multiplies them.
 */
package com.zhy.user.ui.mine.order.bean;

public class OrderDetailsProductsBean {

    private String skuId;
    private String productName;
    private int num;
    private double unitPrice;
    private double distributionPrice;

    public String getSkuId() {
        return skuId;
    }

    public String getProductName() {
        return productName;
    }

    public int getNum() {
        return num;
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    public double getDistributionPrice() {
        return distributionPrice;
    }
}
