/*
 * Wraps a PartnerStateBean as the data of a BaseResponse, alongside its errCode and msg.
 */
package com.zhy.user.ui.mine.partner.bean;

import com.zhy.user.framework.base.BaseResponse;

public class PartnerStateResponse extends BaseResponse{
    private PartnerStateBean data;

    public PartnerStateBean getData() {
        return data;
    }

    public void setData(PartnerStateBean data) {
        this.data = data;
    }
}
