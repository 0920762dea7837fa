package com.zhy.user.ui.mine.other.view;

import com.zhy.user.framework.base.BaseView;

/**
 * Screen contract for feedback: one success callback beyond the base view calls.
 */
public interface FeedbackView extends BaseView {


    /**
     * 投诉 成功
     *
     */
    void complaint();

}
