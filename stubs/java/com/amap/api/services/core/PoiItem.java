// Small working replacement for the AMap search SDK: one place of the place list (PlaceList).
package com.amap.api.services.core;

public class PoiItem {

    private String name;
    private String address;
    private double lat;
    private double lon;
    private String city;

    public String getTitle() {
        return name;
    }

    public String getSnippet() {
        return address;
    }

    public LatLonPoint getLatLonPoint() {
        return new LatLonPoint(lat, lon);
    }

    public String getCityName() {
        return city;
    }
}
