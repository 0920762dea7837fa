/*
 * One household address that holds both address shapes in one class: the city, community, building
 * and unit ids and names, plus the road and house-number ids and names.
 */
package com.zhy.user.ui.home.payment.bean;

/**
 * houseType "1": community address (community/building/unit); otherwise a road address.
 */
public class FamilyDetailsBean {
    private String userType;
    /**
     * Pick the shape with "1".equals(houseType), so a null value falls to the road branch.
     */
    private String houseType;
    private String cityId;
    private String cityName;
    private String communityId;
    private String communityName;
    private String buildingId;
    private String buildingName;
    private String unitId;
    private String unitName;
    private String roadId;
    private String roadName;
    /**
     * hnId and hnName follow the same id-plus-name pattern as every other location level.
     */
    private String hnId;
    private String hnName;

    public String getUserType() {
        return userType;
    }

    public String getHouseType() {
        return houseType;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCommunityId() {
        return communityId;
    }

    public String getCommunityName() {
        return communityName;
    }

    public String getBuildingId() {
        return buildingId;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public String getUnitId() {
        return unitId;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getRoadId() {
        return roadId;
    }

    public String getRoadName() {
        return roadName;
    }

    public String getHnId() {
        return hnId;
    }

    public String getHnName() {
        return hnName;
    }
}
