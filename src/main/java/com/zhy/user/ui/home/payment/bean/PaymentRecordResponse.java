/*
 * Holds a payment-record reply: besides the base response fields it carries a list of groups. Each
 * group pairs a payment_time string with the records listed under it.
 */
package com.zhy.user.ui.home.payment.bean;

import com.zhy.user.framework.base.BaseResponse;

import java.util.List;

public class PaymentRecordResponse extends BaseResponse {
    private List<PaymentListBean> paymentList;

    public List<PaymentListBean> getPaymentList() {
        return paymentList;
    }

    public static class PaymentListBean {
        private String payment_time;
        private List<PaymentRecordBean> list;

        public String getPayment_time() {
            return payment_time;
        }

        public List<PaymentRecordBean> getList() {
            return list;
        }
    }
}
