/*
 * Carries the search-history list, read through getDate, over the base response fields.
 */
package com.zhy.user.ui.home.visitor.bean;

import com.zhy.user.framework.base.BaseResponse;

import java.util.List;

public class SearchVisitorResponse extends BaseResponse {
    private List<SearchVisitorBean> date;

    public List<SearchVisitorBean> getDate() {
        return date;
    }
}
