/*
 * Response for the complaint-list request; FeedbackHistroryPresenter passes its FeekbackBean list
 * to the view on errCode 0.
 */
package com.zhy.user.ui.home.ideabox.bean;

import com.zhy.user.framework.base.BaseResponse;

import java.util.List;

public class ComplaintListResponse extends BaseResponse {
    private List<FeekbackBean> data;

    public List<FeekbackBean> getData() {
        return data;
    }

    public void setData(List<FeekbackBean> data) {
        this.data = data;
    }
}
