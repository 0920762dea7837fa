/*
 * Response for the complaint-detail request; FeedbackPresenter forwards its data only when it is
 * non-null.
 */
package com.zhy.user.ui.home.ideabox.bean;

import com.zhy.user.framework.base.BaseResponse;

public class FeedbackDetailResponse extends BaseResponse {
    private FeekbackDetailsBean data;

    public FeekbackDetailsBean getData() {
        return data;
    }

    public void setData(FeekbackDetailsBean data) {
        this.data = data;
    }
}
