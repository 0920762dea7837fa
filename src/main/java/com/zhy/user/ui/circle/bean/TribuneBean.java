/*
 * Holds one tribune's id, name and image URL; all fields are read through getters only.
 */
package com.zhy.user.ui.circle.bean;

public class TribuneBean {

    private String trId;
    private String tribuneName;
    private String tribuneImg;

    public String getTrId() {
        return trId;
    }

    public String getTribuneName() {
        return tribuneName;
    }

    public String getTribuneImg() {
        return tribuneImg;
    }
}
