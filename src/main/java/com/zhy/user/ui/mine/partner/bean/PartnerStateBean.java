/*
 * Holds four integer status codes returned for a partner through plain getters and setters;
 * nothing here assigns meanings or ranges to the values, and a field never set reads as 0.
 */
package com.zhy.user.ui.mine.partner.bean;

public class PartnerStateBean {

    private int zfstatus;
    private int csstatus;
    private int qystatus;
    private int systatus;

    public int getZfstatus() {
        return zfstatus;
    }

    public void setZfstatus(int zfstatus) {
        this.zfstatus = zfstatus;
    }

    public int getCsstatus() {
        return csstatus;
    }

    public void setCsstatus(int csstatus) {
        this.csstatus = csstatus;
    }

    public int getQystatus() {
        return qystatus;
    }

    public void setQystatus(int qystatus) {
        this.qystatus = qystatus;
    }

    public int getSystatus() {
        return systatus;
    }

    public void setSystatus(int systatus) {
        this.systatus = systatus;
    }

}
