/*
 * Details of one visitor as sent in a reply: the visited person oname, phone, visit time, count,
 * card number, remark and images. It also holds the entry allowance vc with its time range. Only
 * getters exist, so instances come from decoding a reply.
 */
package com.zhy.user.ui.home.visitor.bean;

/**
 * vc: allowed entries (0 = by time range startTime..endTime); vimage: comma-separated URLs.
 */
public class VisitorDateilsBean {
    private String oname;
    private String vphone;
    private String vtime;
    private String vcount;
    private String cardnum;
    private String remark;
    /**
     * Split on commas to get single URLs; for example "a,b" gives two.
     */
    private String vimage;
    private int vc;
    private String startTime;
    private String endTime;

    public String getOname() {
        return oname;
    }

    public String getVphone() {
        return vphone;
    }

    public String getVtime() {
        return vtime;
    }

    public String getVcount() {
        return vcount;
    }

    public String getCardnum() {
        return cardnum;
    }

    public String getRemark() {
        return remark;
    }

    public String getVimage() {
        return vimage;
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
