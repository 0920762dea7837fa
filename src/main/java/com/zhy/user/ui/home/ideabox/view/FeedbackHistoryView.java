/*
 * Callback the history presenter invokes with the complaint list when the server returns errCode
 * 0.
 */
package com.zhy.user.ui.home.ideabox.view;

import com.zhy.user.framework.base.BaseView;
import com.zhy.user.ui.home.ideabox.bean.FeekbackBean;

import java.util.List;

public interface FeedbackHistoryView extends BaseView {

    void complaintList(List<FeekbackBean> listBeans);
}
