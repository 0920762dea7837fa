/*
 * A response carrying unitList of UnitBean. The field is public, so it can be read or replaced
 * directly as well as through getUnitList.
 */
package com.zhy.user.ui.auth.bean.address;

import com.zhy.user.framework.base.BaseResponse;

import java.util.List;

public class UnitResponse extends BaseResponse {

    public List<UnitBean> unitList;

    public List<UnitBean> getUnitList() {
        return unitList;
    }
}
