/*
 * A BaseResponse whose data holds one ParkOrderBean order, taken from the park package.
 */
package com.zhy.user.ui.home.market.bean;

import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.ui.home.park.bean.ParkOrderBean;

public class ParkPayResultResponse extends BaseResponse {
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
