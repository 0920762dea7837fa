/*
 * One time slot built from separate start and end date and time strings, with a combined start and
 * end string derived in the constructor, plus a selection flag.
 */
package com.zhy.user.ui.home.park.bean;

import java.io.Serializable;

/**
 * An hourly share slot; starttime/endtime are "yyyy-MM-dd HH:mm". Sent through Gson as "times".
 */
public class AddTimeBean implements Serializable {
    private String sdate;
    private String stime;
    private String edate;
    private String etime;
    private String starttime;
    private String endtime;
    private boolean isCheck;

    public AddTimeBean(String sdate, String stime, String edate, String etime) {
        this.sdate = sdate;
        this.stime = stime;
        this.edate = edate;
        this.etime = etime;
        // The parts are joined with one space, so stime "08:00" on sdate D gives "D 08:00".
        this.starttime = sdate + " " + stime;
        this.endtime = edate + " " + etime;
    }

    public String getStime() {
        return stime;
    }

    public String getEdate() {
        return edate;
    }

    /**
     * setEdate and setEtime change only their own fields and do not rebuild endtime, which only
     * the constructor and setEndtime set.
     */
    public void setEdate(String edate) {
        this.edate = edate;
    }

    public String getEtime() {
        return etime;
    }

    public void setEtime(String etime) {
        this.etime = etime;
    }

    public String getStarttime() {
        return starttime;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }
}
