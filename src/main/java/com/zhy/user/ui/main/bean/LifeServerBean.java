/*
 * Read-only holder of eight strings: carRestrict, temp, aqi, quality, weather, templow, temphigh
 * and img. The class never assigns them, so each getter returns null until the fields are filled
 * from outside.
 */
package com.zhy.user.ui.main.bean;

public class LifeServerBean {

    private String carRestrict;
    private String temp;
    private String aqi;
    private String quality;
    private String weather;
    private String templow;
    /**
     * The temperatures are kept as text, so any comparison or arithmetic needs parsing first.
     */
    private String temphigh;
    private String img;

    public String getCarRestrict() {
        return carRestrict;
    }

    public String getTemp() {
        return temp;
    }

    public String getAqi() {
        return aqi;
    }

    public String getQuality() {
        return quality;
    }

    public String getWeather() {
        return weather;
    }

    public String getTemplow() {
        return templow;
    }

    public String getTemphigh() {
        return temphigh;
    }

    public String getImg() {
        return img;
    }
}
