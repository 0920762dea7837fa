/*
 * Address list response where data.list holds FamilyAddressBean entries; data and list are null
 * until something fills them.
 */
package com.zhy.user.ui.home.payment.bean;

import com.zhy.user.framework.base.BaseResponse;

import java.util.List;

public class PaymentAddressReponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<FamilyAddressBean> list;

        public List<FamilyAddressBean> getList() {
            return list;
        }
    }
}
