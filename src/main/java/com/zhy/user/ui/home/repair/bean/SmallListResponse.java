/*
 * Wraps a list of SmallListBean entries on top of the base response fields.
 */
package com.zhy.user.ui.home.repair.bean;

import com.zhy.user.framework.base.BaseResponse;

import java.util.List;

public class SmallListResponse extends BaseResponse {
    private List<SmallListBean> smallList;

    public List<SmallListBean> getSmallList() {
        return smallList;
    }
}
