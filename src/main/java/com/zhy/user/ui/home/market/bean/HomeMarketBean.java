/*
 * A shop on the market home: id, name, logo, an int open field and its HomeMarketProductBean
 * products, all exposed through getters only.
 */
package com.zhy.user.ui.home.market.bean;

import java.util.List;

public class HomeMarketBean {
    private String businessId;
    private String businessName;
    private String imgLogo;
    private int open;
    private List<HomeMarketProductBean> products;

    public String getBusinessId() {
        return businessId;
    }

    public String getBusinessName() {
        return businessName;
    }

    public String getImgLogo() {
        return imgLogo;
    }

    public int getOpen() {
        return open;
    }

    public List<HomeMarketProductBean> getProducts() {
        return products;
    }
}
