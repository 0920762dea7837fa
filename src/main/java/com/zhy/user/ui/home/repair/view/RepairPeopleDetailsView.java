/*
 * View contract for the repair person detail screen: one call delivers the RepairBean, and two
 * report that adding or removing a favourite succeeded.
 */
package com.zhy.user.ui.home.repair.view;

import com.zhy.user.framework.base.BaseView;
import com.zhy.user.ui.home.repair.bean.RepairBean;

public interface RepairPeopleDetailsView extends BaseView {

    /**
     * 维修详情
     *
     * @param myBeans
     */
    void repairDetail(RepairBean myBeans);

    /**
     * 收藏成功
     */
    void saveSucc();

    /**
     * 取消收藏成功
     */
    void delCollect();
}
