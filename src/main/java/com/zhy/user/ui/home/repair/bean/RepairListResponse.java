package com.zhy.user.ui.home.repair.bean;

import com.zhy.user.framework.base.BaseResponse;

import java.util.List;

/**
 * Wraps a list of RepairListBean rows on top of the base response fields.
 */
public class RepairListResponse extends BaseResponse {
    private List<RepairListBean> repairList;

    public List<RepairListBean> getRepairList() {
        return repairList;
    }
}
