/*
 * Reply to creating an order. The new order sits two levels down, so callers read
 * getData().getOrder() and should check each level for null.
 */
package com.zhy.user.ui.home.repair.bean;

import com.zhy.user.framework.base.BaseResponse;

public class InsertUserOrderResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private InsertUserOrderBean order;

        public InsertUserOrderBean getOrder() {
            return order;
        }
    }
}
