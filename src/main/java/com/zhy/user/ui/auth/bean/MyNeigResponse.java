/*
 * Reply that carries four status flags and two place strings on top of the BaseResponse fields.
 */
package com.zhy.user.ui.auth.bean;

import com.zhy.user.framework.base.BaseResponse;

public class MyNeigResponse extends BaseResponse {
    /**
     * The flags are public and default to false until set; only the setter names drop the is
     * prefix, so setVisi writes isVisi and isVisi() reads it back.
     */
    public boolean isApprove,isChoosePlace,isApproving,isVisi;
    /**
     * Both strings stay null unless set, and because they are public, callers can also bypass
     * getPlace and getSpecific_place.
     */
    public String place,specific_place;

    public boolean isVisi() {
        return isVisi;
    }

    public void setVisi(boolean visi) {
        isVisi = visi;
    }

    public boolean isApproving() {
        return isApproving;
    }

    public void setApproving(boolean approving) {
        isApproving = approving;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getSpecific_place() {
        return specific_place;
    }

    public void setSpecific_place(String specific_place) {
        this.specific_place = specific_place;
    }

    public boolean isApprove() {
        return isApprove;
    }

    public void setApprove(boolean approve) {
        isApprove = approve;
    }

    public boolean isChoosePlace() {
        return isChoosePlace;
    }

    public void setChoosePlace(boolean choosePlace) {
        isChoosePlace = choosePlace;
    }
}
