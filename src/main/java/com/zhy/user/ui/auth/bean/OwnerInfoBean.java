/*
 * A read-only record of twelve values: four person fields, a flat set of location strings (city,
 * community, build, unit, house, road) and a nested AcBean holding name strings. There are getters
 * only, so every value comes from code outside the class.
 */
package com.zhy.user.ui.auth.bean;

public class OwnerInfoBean {

    private String userName;
    private String phone;
    private String idCard;
    private String ophone;
    private String houseType;
    private String city;
    private String community;
    private String build;
    private String unit;
    private String house;
    private String road;
    /**
     * ac stays null if it is never set, so callers of getAc must check it before reading any name
     * from it.
     */
    private AcBean ac;

    public String getUserName() {
        return userName;
    }

    public String getPhone() {
        return phone;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getOphone() {
        return ophone;
    }

    public String getHouseType() {
        return houseType;
    }

    public String getCity() {
        return city;
    }

    public String getCommunity() {
        return community;
    }

    public String getBuild() {
        return build;
    }

    public String getUnit() {
        return unit;
    }

    public String getHouse() {
        return house;
    }

    public String getRoad() {
        return road;
    }

    public AcBean getAc() {
        return ac;
    }

    /**
     * Six name strings: cityName, communityName, buildingName, unitName, hnName and roadName. Like
     * the outer class, it exposes them through getters only.
     */
    public static class AcBean {

        private String cityName;
        private String communityName;
        private String buildingName;
        private String unitName;
        private String hnName;
        private String roadName;

        public String getCityName() {
            return cityName;
        }

        public String getCommunityName() {
            return communityName;
        }

        public String getBuildingName() {
            return buildingName;
        }

        public String getUnitName() {
            return unitName;
        }

        public String getHnName() {
            return hnName;
        }

        public String getRoadName() {
            return roadName;
        }
    }
}
