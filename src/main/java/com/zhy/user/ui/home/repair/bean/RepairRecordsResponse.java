/*
 * Response wrapper that holds a list of RepairRecordsBean under data. The list stays null until
 * set.
 */
package com.zhy.user.ui.home.repair.bean;

import com.zhy.user.framework.base.BaseResponse;

import java.util.List;

public class RepairRecordsResponse extends BaseResponse {
    private List<RepairRecordsBean> data;

    public List<RepairRecordsBean> getData() {
        return data;
    }

    public void setData(List<RepairRecordsBean> data) {
        this.data = data;
    }
}
