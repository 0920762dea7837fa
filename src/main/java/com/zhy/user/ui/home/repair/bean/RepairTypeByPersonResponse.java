/*
 * Response wrapper holding a RepairTypeBean list. Its shape matches RepairTypeResponse, but it is
 * a separate type, and its list stays null until set.
 */
package com.zhy.user.ui.home.repair.bean;

import com.zhy.user.framework.base.BaseResponse;

import java.util.List;

public class RepairTypeByPersonResponse extends BaseResponse{
    private List<RepairTypeBean> list;

    public List<RepairTypeBean> getList() {
        return list;
    }

    public void setList(List<RepairTypeBean> list) {
        this.list = list;
    }
}
