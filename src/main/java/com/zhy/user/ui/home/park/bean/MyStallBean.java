/*
 * One parking space of the user with its ids, space number, lock id and status codes; lockStatus
 * is the only field with a setter, so a caller can update it in place.
 */
package com.zhy.user.ui.home.park.bean;

/**
 * A parking space of the user; status 1 approved, 2 pending, 3 refused; lockStatus "0" lowered, "1" raised.
 */
public class MyStallBean {
    private String poId;
    private String parkingNum;
    private String parkingLock;
    private int status;
    private int pstatus;
    /**
     * lockStatus is a String, so compare it with "0" or "1" using equals, not ==.
     */
    private String lockStatus;
    private String valid;

    public String getPoId() {
        return poId;
    }

    public String getParkingNum() {
        return parkingNum;
    }

    public String getParkingLock() {
        return parkingLock;
    }

    public int getStatus() {
        return status;
    }

    public int getPstatus() {
        return pstatus;
    }

    public String getLockStatus() {
        return lockStatus;
    }

    public void setLockStatus(String lockStatus) {
        this.lockStatus = lockStatus;
    }

    public String getValid() {
        return valid;
    }
}
