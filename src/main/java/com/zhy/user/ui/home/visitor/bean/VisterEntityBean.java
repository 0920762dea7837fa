/*
 * One visitor application as sent in a details reply: the visited person, address and remark, the
 * status code, and the entry allowance with its time range.
 */
package com.zhy.user.ui.home.visitor.bean;

/**
 * status "1" pending, "2" passed, "3" refused; vc 0 = access by time range.
 */
public class VisterEntityBean {
    private String oname;
    private String oaddress;
    private String remark;
    private String status;
    /**
     * An int, while status is a string, so compare it with 0 as a number.
     */
    private int vc;
    private String startTime;
    private String endTime;

    public String getOname() {
        return oname;
    }

    public String getOaddress() {
        return oaddress;
    }

    public String getRemark() {
        return remark;
    }

    public String getStatus() {
        return status;
    }

    public int getVc() {
        return vc;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
