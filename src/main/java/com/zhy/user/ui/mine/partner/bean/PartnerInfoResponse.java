/*
 * Wraps a PartnerInfoBean as the data of a BaseResponse, which carries errCode and msg.
 */
package com.zhy.user.ui.mine.partner.bean;

import com.zhy.user.framework.base.BaseResponse;

public class PartnerInfoResponse extends BaseResponse{
    private PartnerInfoBean data;

    public PartnerInfoBean getData() {
        return data;
    }

    public void setData(PartnerInfoBean data) {
        this.data = data;
    }
}
