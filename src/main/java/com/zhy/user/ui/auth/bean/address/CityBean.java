/*
 * A Serializable, mutable city record of id, name and cityLetter, each with a getter and setter.
 */
package com.zhy.user.ui.auth.bean.address;

import java.io.Serializable;

public class CityBean implements Serializable {

    private String cityId;
    private String cityName;
    private String cityLetter;

    /**
     * This constructor leaves all three fields null. The two-argument one sets id and name but
     * leaves cityLetter null until setCityLetter is called.
     */
    public CityBean() {
    }

    public CityBean(String cityId, String cityName) {
        this.cityId = cityId;
        this.cityName = cityName;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityLetter() {
        return cityLetter;
    }

    public void setCityLetter(String cityLetter) {
        this.cityLetter = cityLetter;
    }
}
