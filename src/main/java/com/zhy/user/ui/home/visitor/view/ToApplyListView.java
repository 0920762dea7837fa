/*
 * Callbacks for the pending-application list: the presenter delivers visitors and confirms
 * approving or cancelling one by id.
 */
package com.zhy.user.ui.home.visitor.view;

import com.zhy.user.framework.base.BaseView;
import com.zhy.user.ui.home.visitor.bean.VisitorListBean;

import java.util.List;

public interface ToApplyListView extends BaseView {
    void setDate(List<VisitorListBean> visitor);
    void consent(String vid);

    void cancel(String vid);
}
