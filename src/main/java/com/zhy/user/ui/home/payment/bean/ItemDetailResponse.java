/*
 * Detail of one payment item with its fields at the top level, not under data; which of no,
 * community and space applies depends on paymentType.
 */
package com.zhy.user.ui.home.payment.bean;

import com.zhy.user.framework.base.BaseResponse;

/**
 * paymentType 1 electricity (no = account), 5 property (community), 6 parking (space).
 */
public class ItemDetailResponse extends BaseResponse {
    /**
     * An int, so compare it with ==.
     */
    private int paymentType;
    private String no;
    private String community;
    private String space;
    private String pay_time;

    public int getPaymentType() {
        return paymentType;
    }

    public String getNo() {
        return no;
    }

    public String getCommunity() {
        return community;
    }

    public String getSpace() {
        return space;
    }

    public String getPay_time() {
        return pay_time;
    }
}
