/*
 * Payment result response where data.payResult carries a PayResultBean, and each getter returns
 * null while its field is unfilled.
 */
package com.zhy.user.ui.home.market.bean;

import com.zhy.user.framework.base.BaseResponse;

public class ProductPayResultResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private PayResultBean payResult;

        public PayResultBean getPayResult() {
            return payResult;
        }
    }
}
