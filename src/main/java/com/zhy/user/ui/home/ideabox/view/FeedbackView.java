/*
 * Callback receiving a complaint's details, called only with non-null data on errCode 0.
 */
package com.zhy.user.ui.home.ideabox.view;

import com.zhy.user.framework.base.BaseView;
import com.zhy.user.ui.home.ideabox.bean.FeekbackDetailsBean;

public interface FeedbackView extends BaseView {

    void complaintDetail(FeekbackDetailsBean detail);

}
