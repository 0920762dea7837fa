/*
 * View contract that receives the repair record entries as a list to fill the screen.
 */
package com.zhy.user.ui.home.repair.view;

import com.zhy.user.framework.base.BaseView;
import com.zhy.user.ui.home.repair.bean.RepairRecordsBean;

import java.util.List;

public interface RepairRecordsView extends BaseView {

    /**
     * 设置填充数据
     * @param myBeans
     */
    void setData(List<RepairRecordsBean> myBeans);
}
