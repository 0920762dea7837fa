/*
 * Extends BaseResponse with city, community and address strings, one HourseOthersPeoplesBean in
 * mine and a list of them in others; every field is read-only here.
 */
package com.zhy.user.ui.auth.bean;

import com.zhy.user.framework.base.BaseResponse;

import java.util.List;

public class HoursePeoplesResponse extends BaseResponse {

    private String cityName;
    private String communityName;
    private String address;
    private HourseOthersPeoplesBean mine;
    private List<HourseOthersPeoplesBean> others;

    public String getCityName() {
        return cityName;
    }

    public String getCommunityName() {
        return communityName;
    }

    public String getAddress() {
        return address;
    }

    public HourseOthersPeoplesBean getMine() {
        return mine;
    }

    public List<HourseOthersPeoplesBean> getOthers() {
        return others;
    }
}
