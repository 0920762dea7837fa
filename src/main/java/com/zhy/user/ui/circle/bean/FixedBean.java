/*
 * Plain data holder for a tribune record: name, image, string id, creation time, a fixed value and
 * a deletion flag, each passed straight through its getter and setter without validation.
 */
package com.zhy.user.ui.circle.bean;

public class FixedBean {
    private String createTime;
    private String fixed;
    /**
     * isDel is a bare int with no values defined here, and it reads 0 when never set.
     */
    private int isDel;
    /**
     * trId is a String, so callers comparing it with int ids must convert it first.
     */
    private String trId;
    private String tribuneImg;
    private String tribuneName;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getFixed() {
        return fixed;
    }

    public void setFixed(String fixed) {
        this.fixed = fixed;
    }

    public int getIsDel() {
        return isDel;
    }

    public void setIsDel(int isDel) {
        this.isDel = isDel;
    }

    public String getTrId() {
        return trId;
    }

    public void setTrId(String trId) {
        this.trId = trId;
    }

    public String getTribuneImg() {
        return tribuneImg;
    }

    public void setTribuneImg(String tribuneImg) {
        this.tribuneImg = tribuneImg;
    }

    public String getTribuneName() {
        return tribuneName;
    }

    public void setTribuneName(String tribuneName) {
        this.tribuneName = tribuneName;
    }
}
