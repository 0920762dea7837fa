/*
 * Callbacks that the apply-for-repair screen receives: apply and update results, the user's
 * deposit, and a repair record loaded by id.
 */
package com.zhy.user.ui.mine.applyfor.view;

import com.zhy.user.framework.base.BaseView;
import com.zhy.user.ui.mine.applyfor.bean.DepositResponse;
import com.zhy.user.ui.mine.applyfor.bean.RepairBean;

/**
 * @desc：申请维修
 */

public interface ApplyforRepairView extends BaseView {
    void applyRepair();

    void updateRepair();

    void getDeposit(DepositResponse.UserBean response);

    void repaById(String applyFrom,String repairId, RepairBean repaByIdResponse);
}
