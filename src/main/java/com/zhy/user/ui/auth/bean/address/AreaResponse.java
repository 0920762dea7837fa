/*
 * A response carrying a list of AreaBean in areaList, read through its single getter.
 */
package com.zhy.user.ui.auth.bean.address;

import com.zhy.user.framework.base.BaseResponse;

import java.util.List;

public class AreaResponse extends BaseResponse {

    private List<AreaBean> areaList;

    public List<AreaBean> getAreaList() {
        return areaList;
    }
}
