/*
 * Serializable record of the user part of DoorResponse, with plain getters and setters and no
 * validation. Six fields are typed Object, so whatever value is set comes back untyped and callers
 * must check its type before casting. A cast to the wrong type fails only at that point, with a
 * ClassCastException.
 */
package com.zhy.user.ui.home.door.bean;

import java.io.Serializable;

/**
 * Java serialization of an instance succeeds only if the values stored in the Object fields are
 * serializable themselves; otherwise writing the object throws NotSerializableException.
 */
public class DevicsUserBean implements Serializable{
    private String account;
    private String accountTokenPwd;
    /**
     * autoDoor is an int, like the door value DoorSettingPresenter.updateAuto sends; unset, it
     * reads as 0.
     */
    private int autoDoor;
    private Object autoFloor;
    private Object autoGate;
    private String cardno;
    private Object doorPwd;
    private int empId;
    private Object endDatetime;
    private Object privilege;
    private Object startDatetime;
    private int userId;


    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAccountTokenPwd() {
        return accountTokenPwd;
    }

    public void setAccountTokenPwd(String accountTokenPwd) {
        this.accountTokenPwd = accountTokenPwd;
    }

    public int getAutoDoor() {
        return autoDoor;
    }

    public void setAutoDoor(int autoDoor) {
        this.autoDoor = autoDoor;
    }

    public Object getAutoFloor() {
        return autoFloor;
    }

    public void setAutoFloor(Object autoFloor) {
        this.autoFloor = autoFloor;
    }

    public Object getAutoGate() {
        return autoGate;
    }

    public void setAutoGate(Object autoGate) {
        this.autoGate = autoGate;
    }

    public String getCardno() {
        return cardno;
    }

    public void setCardno(String cardno) {
        this.cardno = cardno;
    }

    public Object getDoorPwd() {
        return doorPwd;
    }

    public void setDoorPwd(Object doorPwd) {
        this.doorPwd = doorPwd;
    }

    public int getEmpId() {
        return empId;
    }

    public void setEmpId(int empId) {
        this.empId = empId;
    }

    public Object getEndDatetime() {
        return endDatetime;
    }

    public void setEndDatetime(Object endDatetime) {
        this.endDatetime = endDatetime;
    }

    public Object getPrivilege() {
        return privilege;
    }

    public void setPrivilege(Object privilege) {
        this.privilege = privilege;
    }

    public Object getStartDatetime() {
        return startDatetime;
    }

    public void setStartDatetime(Object startDatetime) {
        this.startDatetime = startDatetime;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
