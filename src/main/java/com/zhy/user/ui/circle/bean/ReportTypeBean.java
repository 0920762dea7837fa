/*
 * One report category ('举报类型') with a name, a string id rtId and an isCheck flag that starts false
 * and changes only through setCheck.
 */
package com.zhy.user.ui.circle.bean;

/**
 * 举报类型
 */

public class ReportTypeBean {

    private String name;
    private String rtId;
    private boolean isCheck;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRtId() {
        return rtId;
    }

    public void setRtId(String rtId) {
        this.rtId = rtId;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
