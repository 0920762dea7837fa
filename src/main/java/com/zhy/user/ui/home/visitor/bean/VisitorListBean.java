/*
 * One visitor list row. vid identifies the row in every adapter action, the status drives its
 * label and buttons, and the names, phone and time fill the text.
 */
package com.zhy.user.ui.home.visitor.bean;

/**
 * ostatus "1" pending, "2" passed, "3" refused.
 */
public class VisitorListBean {
    private String vid;
    private String ostatus;
    private String oname;
    private String vname;
    private String vphone;
    private String vtime;

    public String getVid() {
        return vid;
    }

    public String getOstatus() {
        return ostatus;
    }

    public String getOname() {
        return oname;
    }

    public String getVname() {
        return vname;
    }

    public String getVphone() {
        return vphone;
    }

    public String getVtime() {
        return vtime;
    }
}
