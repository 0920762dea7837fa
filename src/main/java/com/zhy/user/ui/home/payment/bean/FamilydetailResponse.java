/*
 * Response whose data.family holds one FamilyDetailsBean, null while nothing has filled it.
 */
package com.zhy.user.ui.home.payment.bean;

import com.zhy.user.framework.base.BaseResponse;

public class FamilydetailResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private FamilyDetailsBean family;

        public FamilyDetailsBean getFamily() {
            return family;
        }
    }
}
