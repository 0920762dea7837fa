/*
 * Holds one banner entry: an image URL, a type string and link data, all as text with plain
 * accessors. MarketHomeFragment receives lists of these from its presenter and hands them to its
 * banner widget.
 */
package com.zhy.user.ui.home.market.bean;

/**
 * Description: 首页banner bean
 */
public class HomeBannerBean {
    private String pbImgUrl;
    private String pbType;
    private String pbHrefData;

    public String getPbImgUrl() {
        return pbImgUrl;
    }

    public void setPbImgUrl(String pbImgUrl) {
        this.pbImgUrl = pbImgUrl;
    }

    public String getPbType() {
        return pbType;
    }

    public void setPbType(String pbType) {
        this.pbType = pbType;
    }

    public String getPbHrefData() {
        return pbHrefData;
    }

    public void setPbHrefData(String pbHrefData) {
        this.pbHrefData = pbHrefData;
    }
}
