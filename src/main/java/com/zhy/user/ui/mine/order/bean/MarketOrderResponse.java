/*
 * data wraps a single OrderDetailBean, reached by getData().getDetail(); either step may return
 * null.
 */
package com.zhy.user.ui.mine.order.bean;

import com.zhy.user.framework.base.BaseResponse;

public class MarketOrderResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private OrderDetailBean detail;

        public OrderDetailBean getDetail() {
            return detail;
        }
    }
}
