/*
 * View contract that receives a list of RepairListBean entries to display, on top of BaseView.
 */
package com.zhy.user.ui.home.repair.view;

import com.zhy.user.framework.base.BaseView;
import com.zhy.user.ui.home.repair.bean.RepairListBean;

import java.util.List;

public interface RepairListView extends BaseView {

    /**
     * 维修列表
     *
     * @param myBeans
     */
    void repairList(List<RepairListBean> myBeans);
}
