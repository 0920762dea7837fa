/*
 * Response carrying one fee at the top level, reusing MyFeeResponse.FeeBean.
 */
package com.zhy.user.ui.home.payment.bean;

import com.zhy.user.framework.base.BaseResponse;

public class ArrearageFeeResponse extends BaseResponse {
    private MyFeeResponse.FeeBean fee;

    public MyFeeResponse.FeeBean getFee() {
        return fee;
    }
}
