/*
 * Server reply for a loan check, carrying the base status fields plus the order details.
 */
package com.zhy.user.ui.home.loan.bean;

import com.zhy.user.framework.base.BaseResponse;

public class LoanDetailsResponse extends BaseResponse {

    private LoanDetailsBean order;

    public LoanDetailsBean getOrder() {
        return order;
    }

    public void setOrder(LoanDetailsBean order) {
        this.order = order;
    }
}
