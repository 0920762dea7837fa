/*
 * Response wrapper that adds one RepairBean, reachable through both the public field and its
 * accessors.
 */
package com.zhy.user.ui.home.repair.bean;

import com.zhy.user.framework.base.BaseResponse;

public class RepairDetailResponse extends BaseResponse {

    public RepairBean repair;

    public RepairBean getRepair() {
        return repair;
    }

    public void setRepair(RepairBean repair) {
        this.repair = repair;
    }
}
