/*
 * Response for a parking-space detail request: BaseResponse plus a parking_lock string and a date
 * payload whose DateBean groups the space owner with its bookable ParkingTimeBean slots.
 */
package com.zhy.user.ui.home.park.bean;

import com.zhy.user.framework.base.BaseResponse;

import java.util.List;

/**
 * 车位详情
 */
public class StallDetailsResponse extends BaseResponse{

    private DateBean date;
    private String parking_lock;

    public DateBean getDate() {
        return date;
    }

    public void setDate(DateBean date) {
        this.date = date;
    }

    public String getParking_lock() {
        return parking_lock;
    }

    public void setParking_lock(String parking_lock) {
        this.parking_lock = parking_lock;
    }

    public static class DateBean {
        private ParkingOwnerBean parkingOwner;
        private List<ParkingTimeBean> times;

        public ParkingOwnerBean getParkingOwner() {
            return parkingOwner;
        }

        public void setParkingOwner(ParkingOwnerBean parkingOwner) {
            this.parkingOwner = parkingOwner;
        }

        /**
         * Returns the stored list itself, so a caller's changes, such as toggling a slot's check
         * flag, are seen by anyone else holding this response.
         */
        public List<ParkingTimeBean> getTimes() {
            return times;
        }

        public void setTimes(List<ParkingTimeBean> times) {
            this.times = times;
        }
    }
}
