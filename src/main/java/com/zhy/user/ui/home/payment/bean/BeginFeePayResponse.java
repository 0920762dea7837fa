/*
 * Response with an order object at the top level, not under data, that holds a trade number and an
 * amount as a String.
 */
package com.zhy.user.ui.home.payment.bean;

import com.zhy.user.framework.base.BaseResponse;

public class BeginFeePayResponse extends BaseResponse {
    private OrderBean order;

    public OrderBean getOrder() {
        return order;
    }

    public static class OrderBean {
        private String tradeNum;
        private String money;

        public String getTradeNum() {
            return tradeNum;
        }

        public String getMoney() {
            return money;
        }
    }
}
