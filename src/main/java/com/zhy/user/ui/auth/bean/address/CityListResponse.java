/*
 * A response carrying a list of CityBean in cityList; getCityList returns that list itself, not a
 * copy.
 */
package com.zhy.user.ui.auth.bean.address;

import com.zhy.user.framework.base.BaseResponse;

import java.util.List;

public class CityListResponse extends BaseResponse {

    private List<CityBean> cityList;

    public List<CityBean> getCityList() {
        return cityList;
    }
}
