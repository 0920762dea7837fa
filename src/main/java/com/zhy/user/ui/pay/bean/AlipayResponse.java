/*
 * Response body that adds the zfb value to the shared errCode and msg fields.
 */
package com.zhy.user.ui.pay.bean;

import com.zhy.user.framework.base.BaseResponse;

public class AlipayResponse extends BaseResponse {

    private String zfb; //支付宝签名值

    public String getZfb() {
        return zfb;
    }

    public void setZfb(String zfb) {
        this.zfb = zfb;
    }
}
