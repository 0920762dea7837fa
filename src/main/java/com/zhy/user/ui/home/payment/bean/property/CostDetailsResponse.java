/*
 * Response body for cost details: besides the BaseResponse fields it carries a list of
 * PaymentEntitiesBean entries, read and set through plain accessors.
 */
package com.zhy.user.ui.home.payment.bean.property;

import com.zhy.user.framework.base.BaseResponse;

import java.util.List;

public class CostDetailsResponse extends BaseResponse{

    private List<PaymentEntitiesBean> paymentEntities;

    public List<PaymentEntitiesBean> getPaymentEntities() {
        return paymentEntities;
    }

    public void setPaymentEntities(List<PaymentEntitiesBean> paymentEntities) {
        this.paymentEntities = paymentEntities;
    }
}
