/*
 * Holds one of the user's posts for MyDynamicAdapter: text, creation time, a type code and a
 * comma-separated imgs string. The check flag is the only settable field and records the row's
 * tick in edit mode.
 */
package com.zhy.user.ui.circle.bean;

public class DynamicBean {

    private String trpId;
    private boolean check;
    private String content;
    /**
     * 2 video ("thumb,video"), 3 images ("a,b,..."), as in TribunePostBean.
     */
    private int type;
    private String imgs;
    private String createTime;

    public String getTrpId() {
        return trpId;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getContent() {
        return content;
    }

    public int getType() {
        return type;
    }

    public String getImgs() {
        return imgs;
    }

    public String getCreateTime() {
        return createTime;
    }
}
