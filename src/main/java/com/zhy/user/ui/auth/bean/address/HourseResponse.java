/*
 * Reply that carries a list of HourseBean entries with the road_id and unit_id strings, all null
 * until set, on top of the BaseResponse status fields.
 */
package com.zhy.user.ui.auth.bean.address;

import com.zhy.user.framework.base.BaseResponse;

import java.util.List;

public class HourseResponse extends BaseResponse {

    private String road_id;
    private String unit_id;
    /**
     * getHourseList returns the same list reference that was set, so changes made through it are
     * seen by every holder of this response.
     */
    private List<HourseBean> hourseList;

    public String getRoad_id() {
        return road_id;
    }

    public void setRoad_id(String road_id) {
        this.road_id = road_id;
    }

    public String getUnit_id() {
        return unit_id;
    }

    public void setUnit_id(String unit_id) {
        this.unit_id = unit_id;
    }

    public List<HourseBean> getHourseList() {
        return hourseList;
    }

    public void setHourseList(List<HourseBean> hourseList) {
        this.hourseList = hourseList;
    }

}
