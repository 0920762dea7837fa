/*
 * Holds one home category's id, image URL and name as strings. It is Serializable so it can be
 * stored or passed in serialized form, and MarketHomeFragment sends getPcId as the categoryId
 * extra when a grid cell is tapped.
 */
package com.zhy.user.ui.home.market.bean;

import java.io.Serializable;

public class HomeCategoryBean implements Serializable{
    private String pcId;
    private String pcImgUrl;
    private String pcName;

    public String getPcId() {
        return pcId;
    }

    public void setPcId(String pcId) {
        this.pcId = pcId;
    }

    public String getPcImgUrl() {
        return pcImgUrl;
    }

    public void setPcImgUrl(String pcImgUrl) {
        this.pcImgUrl = pcImgUrl;
    }

    public String getPcName() {
        return pcName;
    }

    public void setPcName(String pcName) {
        this.pcName = pcName;
    }
}
