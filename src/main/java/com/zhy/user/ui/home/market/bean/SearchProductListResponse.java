/*
 * Extends BaseResponse with a data list of SearchProductBean. The list is null until set and is
 * stored by reference.
 */
package com.zhy.user.ui.home.market.bean;

import com.zhy.user.framework.base.BaseResponse;

import java.util.List;

public class SearchProductListResponse extends BaseResponse {
    private List<SearchProductBean> data;

    public List<SearchProductBean> getData() {
        return data;
    }

    public void setData(List<SearchProductBean> data) {
        this.data = data;
    }
}
