/*
 * A shop's id, name and logo URL as MarketListAdapter binds them; any of them may be null.
 */
package com.zhy.user.ui.home.market.bean;

public class MarketBean {
    private String businessId;
    private String businessName;
    private String imgLogo;

    public String getBusinessId() {
        return businessId;
    }

    public String getBusinessName() {
        return businessName;
    }

    public String getImgLogo() {
        return imgLogo;
    }
}
