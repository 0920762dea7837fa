/*
 * Holds one vehicle for authentication: the plate split into a region part and a number, plus type
 * and colour objects, as a plain mutable holder that validates nothing.
 */
package com.zhy.user.ui.home.park.bean;

public class AuthCarBean {

    /**
     * 车牌信息
     */
    private String area;    // 省份
    private String carnum;         // 车牌号

    /**
     * 车辆信息
     */
    private CarTypeBean cartype;
    private CarColorBean carcolor;

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public CarColorBean getCarcolor() {
        return carcolor;
    }

    public void setCarcolor(CarColorBean carcolor) {
        this.carcolor = carcolor;
    }

    public String getCarnum() {
        return carnum;
    }

    public void setCarnum(String carnum) {
        this.carnum = carnum;
    }

    public CarTypeBean getCartype() {
        return cartype;
    }

    public void setCartype(CarTypeBean cartype) {
        this.cartype = cartype;
    }
}
