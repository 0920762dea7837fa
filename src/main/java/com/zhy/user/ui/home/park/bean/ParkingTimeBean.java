/*
 * Describes one parking time slot, with start, end and creation times as strings, ids and a
 * duration as ints, plus a selection flag; it is Serializable, so the whole object, flag included,
 * can pass through Java serialization.
 */
package com.zhy.user.ui.home.park.bean;

import java.io.Serializable;

public class ParkingTimeBean implements Serializable{

    private String createtime;
    private String endtime;
    private int ppId;
    private int ptId;
    private int ptTime;
    private String starttime;

    /**
     * Not set by the constructor, so it starts false; its accessors are named isCheck and
     * setCheck.
     */
    private boolean isCheck;

    /**
     * Sets only the start and end times; the ids and ptTime stay 0 and createtime stays null until
     * their setters run.
     */
    public ParkingTimeBean(String starttime, String endtime) {
        setStarttime(starttime);
        setEndtime(endtime);
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public int getPpId() {
        return ppId;
    }

    public void setPpId(int ppId) {
        this.ppId = ppId;
    }

    public int getPtId() {
        return ptId;
    }

    public void setPtId(int ptId) {
        this.ptId = ptId;
    }

    public int getPtTime() {
        return ptTime;
    }

    public void setPtTime(int ptTime) {
        this.ptTime = ptTime;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }
}
