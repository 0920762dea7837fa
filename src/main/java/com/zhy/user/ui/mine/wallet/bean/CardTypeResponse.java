/*
 * Response wrapper that carries the list of bank card types in data alongside the BaseResponse
 * fields.
 */
package com.zhy.user.ui.mine.wallet.bean;

import com.zhy.user.framework.base.BaseResponse;

import java.util.List;

public class CardTypeResponse extends BaseResponse {

    private List<CardTypeBean> data;

    public List<CardTypeBean> getData() {
        return data;
    }

    public void setData(List<CardTypeBean> data) {
        this.data = data;
    }

}
