/*
 * Callbacks that WriteRepairInfoPresenter calls after its three requests succeed: the created
 * order, the small-repair list, and the repair types together with the roType that was requested.
 */
package com.zhy.user.ui.home.repair.view;

import com.zhy.user.framework.base.BaseView;
import com.zhy.user.ui.home.repair.bean.InsertUserOrderBean;
import com.zhy.user.ui.home.repair.bean.RepairTypeBean;
import com.zhy.user.ui.home.repair.bean.SmallListBean;

import java.util.List;

public interface WriteRepairInfoView extends BaseView {
    /**
     * 预约维修
     *
     * @param orderBean
     */
    void insertUserOrder(InsertUserOrderBean orderBean);

    /**
     * 获取小修列表
     *
     * @param smallListBeans
     */
    void getRepairSmall(List<SmallListBean> smallListBeans);

    /**
     * 获取维修类型
     *
     * @param typeBeans
     */
    void getRepairTypeByPerson(List<RepairTypeBean> typeBeans,String roType);
}
