/*
 * Response whose data.order holds one ParkOrderBean, null while nothing has filled it.
 */
package com.zhy.user.ui.home.park.bean;

import com.zhy.user.framework.base.BaseResponse;

public class ParkOrderResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private ParkOrderBean order;

        public ParkOrderBean getOrder() {
            return order;
        }
    }
}
