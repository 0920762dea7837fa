/*
 * Carries a list of RepairListBean and a list of DiBean on top of the BaseResponse fields.
 */
package com.zhy.user.ui.main.bean;

import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.ui.home.repair.bean.RepairListBean;

import java.util.ArrayList;
import java.util.List;

public class HomeResponse extends BaseResponse {

    private List<RepairListBean> repairList;
    private List<DiBean> di;

    public List<RepairListBean> getRepairList() {
        // A missing repairList yields a new empty list on each call, so adding to it stores
        // nothing; getDi has no such guard and may return null.
        return repairList == null ? new ArrayList<RepairListBean>() : repairList;
    }

    public List<DiBean> getDi() {
        return di;
    }
}
