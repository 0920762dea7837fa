/*
 * Callback contract that receives the whole repair-comment response for a comment list screen.
 */
package com.zhy.user.ui.home.market.view;

import com.zhy.user.framework.base.BaseView;
import com.zhy.user.ui.home.repair.bean.RepairCommentResponse;

public interface RcommentListView extends BaseView {
    void rcommentList(RepairCommentResponse repairCommentResponse);
}
