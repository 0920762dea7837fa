/*
 * A read-only record of eleven values for one community entry. It has getters only and no
 * constructor or setters, so nothing in the class itself ever writes a field.
 */
package com.zhy.user.ui.auth.bean;

public class MyCommunityBean {

    private String houseType;
    private String cityName;
    private String roadName;
    private String communityName;
    private String address;
    /**
     * hnId and status are ints, so they read 0 rather than null when never set, unlike the String
     * fields around them.
     */
    private int hnId;
    private int status;
    private String communityId;
    private String ooId;
    private String type;
    private String chek;

    public String getHouseType() {
        return houseType;
    }

    public String getCityName() {
        return cityName;
    }

    public String getRoadName() {
        return roadName;
    }

    public String getCommunityName() {
        return communityName;
    }

    public String getAddress() {
        return address;
    }

    public int getHnId() {
        return hnId;
    }

    public int getStatus() {
        return status;
    }

    public String getCommunityId() {
        return communityId;
    }

    public String getOoId() {
        return ooId;
    }

    public String getType() {
        return type;
    }

    public String getChek() {
        return chek;
    }
}
