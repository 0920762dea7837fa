/*
 * Response for the repair collection list. It carries the status fields from BaseResponse plus the
 * collected repair entries that RepairCollectFragment shows.
 */
package com.zhy.user.ui.mine.collect.bean;

import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.ui.home.repair.bean.RepairListBean;

import java.util.List;

/**
 * @desc：收藏
 */

public class CollectResponse extends BaseResponse {

    private List<RepairListBean> collectList;

    public List<RepairListBean> getCollectList() {
        return collectList;
    }

    public void setCollectList(List<RepairListBean> collectList) {
        this.collectList = collectList;
    }

}
