/*
 * Receives the small-repair result as the whole SmallListResponse, unlike WriteRepairInfoView,
 * which gets only the list.
 */
package com.zhy.user.ui.home.repair.view;

import com.zhy.user.framework.base.BaseView;
import com.zhy.user.ui.home.repair.bean.SmallListResponse;

public interface RepairDetailView extends BaseView {
    /**
     * 获取小修列表
     *
     * @param smallListResponse
     */
    void getRepairSmall(SmallListResponse smallListResponse);
}
