/*
 * Groups one business's products (a list of ConfirmProductBean) with that business's id and name,
 * a checked flag, three int values, zxzf, hdfk and payType, and a double qsj. It is Serializable,
 * and it works only as a holder: nothing here computes or checks values.
 */
package com.zhy.user.ui.home.market.bean;

import java.io.Serializable;
import java.util.List;

public class ProductsOrderBean implements Serializable{
    private String businessId;
    private String businessName;
    /**
     * Stores the list reference it is given, with no copy. Changes made through getProducts are
     * seen by every holder of the same list, and the list is null until setProducts runs.
     */
    private List<ConfirmProductBean> products;
    /**
     * The accessors isCheck and setCheck give a bean property named "check". The field starts
     * false.
     */
    private boolean isCheck;
    /**
     * The primitive fields start at 0, and qsj at 0.0, until a setter runs. A value read before it
     * is set therefore looks like a real zero, not a missing value.
     */
    private int zxzf;
    private int hdfk;
    private int payType;
    /**
     * qsj is the only floating-point field here. The shared IDs and names are Strings.
     */
    private double qsj;

    public double getQsj() {
        return qsj;
    }

    public void setQsj(double qsj) {
        this.qsj = qsj;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public int getHdfk() {
        return hdfk;
    }

    public void setHdfk(int hdfk) {
        this.hdfk = hdfk;
    }

    public int getZxzf() {
        return zxzf;
    }

    public void setZxzf(int zxzf) {
        this.zxzf = zxzf;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public List<ConfirmProductBean> getProducts() {
        return products;
    }

    public void setProducts(List<ConfirmProductBean> products) {
        this.products = products;
    }
}
