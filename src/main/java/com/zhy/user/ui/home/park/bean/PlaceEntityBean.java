/*
 * Plain holder for a parking place: address, space number, end time and two ids, all kept as
 * strings with no parsing or checks.
 */
package com.zhy.user.ui.home.park.bean;

public class PlaceEntityBean {

    private String address;
    private String parkingNum;
    private String endtime;
    private String poId;
    /**
     * A String here but an int in ParkingTimeBean, so matching the two needs a conversion.
     */
    private String ppId;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getParkingNum() {
        return parkingNum;
    }

    public void setParkingNum(String parkingNum) {
        this.parkingNum = parkingNum;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getPoId() {
        return poId;
    }

    public void setPoId(String poId) {
        this.poId = poId;
    }

    public String getPpId() {
        return ppId;
    }

    public void setPpId(String ppId) {
        this.ppId = ppId;
    }
}
