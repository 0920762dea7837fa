/*
 * Payment success response with phone and pay_time at the top level, both Strings.
 */
package com.zhy.user.ui.home.payment.bean;

import com.zhy.user.framework.base.BaseResponse;

public class PaySuccessResponse extends BaseResponse {
    private String phone;
    private String pay_time;

    public String getPhone() {
        return phone;
    }

    public String getPay_time() {
        return pay_time;
    }
}
