/*
 * Wraps a list of RepaidOrdersBean entries in a BaseResponse, exposed through one getter and
 * setter that store and return the list with no checks.
 */
package com.zhy.user.ui.mine.order.bean;

import com.zhy.user.framework.base.BaseResponse;

import java.util.List;

public class MaintainOrdersResponse extends BaseResponse {
    /**
     * Stays null until setOrders runs, so callers must null-check before iterating.
     */
    private List<RepaidOrdersBean> orders;

    public List<RepaidOrdersBean> getOrders() {
        return orders;
    }

    public void setOrders(List<RepaidOrdersBean> orders) {
        this.orders = orders;
    }


}
