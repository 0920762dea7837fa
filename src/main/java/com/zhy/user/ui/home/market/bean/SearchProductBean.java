/*
 * Wraps the single string shContent with a getter and setter; SearchProductListResponse holds a
 * list of these.
 */
package com.zhy.user.ui.home.market.bean;

public class SearchProductBean {

    private String shContent;

    public String getShContent() {
        return shContent;
    }

    public void setShContent(String shContent) {
        this.shContent = shContent;
    }
}
