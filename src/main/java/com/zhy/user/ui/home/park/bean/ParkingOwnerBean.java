/*
 * The owner side of a shared space, with the owner name, card number, share price, address, lock
 * id and space number, all read-only Strings; parse the price before any arithmetic.
 */
package com.zhy.user.ui.home.park.bean;

public class ParkingOwnerBean {
    private String username;
    private String cardnum;
    private String sharePrice;
    private String address;
    private String parkingLock;
    private String parkingNum;

    public String getUsername() {
        return username;
    }

    public String getCardnum() {
        return cardnum;
    }

    public String getSharePrice() {
        return sharePrice;
    }

    public String getAddress() {
        return address;
    }

    public String getParkingLock() {
        return parkingLock;
    }

    public String getParkingNum() {
        return parkingNum;
    }
}
