/*
 * Single callback telling the screen that a repair comment was stored.
 */
package com.zhy.user.ui.mine.order.view;

import com.zhy.user.framework.base.BaseView;

public interface RepairCommentView extends BaseView {

    //维修评价
    void insertRcomment();
}
