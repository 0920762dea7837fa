/*
 * Response body for looking up repair info by id; on top of BaseResponse it carries a deposit
 * flag, a repair flag and a RepairBean, which ApplyforRepairPresenter.repaById unpacks for its
 * view.
 */
package com.zhy.user.ui.mine.applyfor.bean;

import com.zhy.user.framework.base.BaseResponse;

/**
 * 根据ID查询维修信息
 */
public class RepaByIdResponse extends BaseResponse{
    private String is_deposit;
    private String is_repair;
    private RepairBean repair;
    public String getIs_deposit() {
        return is_deposit;
    }
    public void setIs_deposit(String is_deposit) {
        this.is_deposit = is_deposit;
    }
    public String getIs_repair() {
        return is_repair;
    }
    public void setIs_repair(String is_repair) {
        this.is_repair = is_repair;
    }
    public RepairBean getRepair() {
        return repair;
    }
    public void setRepair(RepairBean repair) {
        this.repair = repair;
    }

}
