/*
 * A response carrying a list of RoadBean under the field name areaList; the list is null, not
 * empty, until something sets it.
 */
package com.zhy.user.ui.auth.bean;

import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.ui.auth.bean.address.RoadBean;

import java.util.List;

public class RoadResponse extends BaseResponse {

    private List<RoadBean> areaList;

    public List<RoadBean> getAreaList() {
        return areaList;
    }
}
