/*
 * Receiver of the category list that RepairCategoryPresenter passes on when errCode is 0.
 */
package com.zhy.user.ui.mine.applyfor.view;

import com.zhy.user.framework.base.BaseView;
import com.zhy.user.ui.home.repair.bean.RepairTypeBean;

import java.util.List;

public interface RepairCategoryView extends BaseView {
    void setRepairType(List<RepairTypeBean> data);
}
