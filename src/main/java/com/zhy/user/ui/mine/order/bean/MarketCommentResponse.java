/*
 * Nests data, then businessInfo, then a business's id, image and name as strings. Either level may
 * be null, so a reader checks getData() and then getBusinessInfo() before reading a field.
 */
package com.zhy.user.ui.mine.order.bean;

import com.zhy.user.framework.base.BaseResponse;

public class MarketCommentResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private BusinessInfoBean businessInfo;

        public BusinessInfoBean getBusinessInfo() {
            return businessInfo;
        }
    }

    public static class BusinessInfoBean {

        private String businessId;
        private String businessImg;
        private String businessName;

        public String getBusinessId() {
            return businessId;
        }

        public String getBusinessImg() {
            return businessImg;
        }

        public String getBusinessName() {
            return businessName;
        }
    }
}
