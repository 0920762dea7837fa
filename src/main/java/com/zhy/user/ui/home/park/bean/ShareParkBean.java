/*
 * Carries one shared-parking community from the list query, with every value, including
 * coordinates, distance, prices and counts, kept as a String. AppointmentParkFragment reads it in
 * two places: addMarks parses latitude and longitude into a map marker titled with communityName,
 * and setInfo formats distance, picks fee and count fields by type and keeps communityId for the
 * booking screen. Parsing happens only at those read sites, so a value that is not a number fails
 * there, not when it is set.
 */
package com.zhy.user.ui.home.park.bean;

public class ShareParkBean {

    private String address;
    private String cdMoney;
    private String cdNumber;
    private String cdmPrice;
    private String cityId;
    private String cloudId;
    private String communityCity;
    /**
     * Copied into the fragment's communityId by setInfo and sent as the communityId extra when
     * booking is tapped.
     */
    private String communityId;
    private String communityLetter;
    /**
     * Used both as the marker title in addMarks and as the card's name label in setInfo.
     */
    private String communityName;
    /**
     * Space count shown beside hfwf in setInfo for types 1 and 3; an empty value shows blank.
     */
    private String count;
    private String csMoney;
    private String csNumber;
    /**
     * Read as metres: 1000 or more is divided by 1000 and suffixed km, so 2500 is formatted from
     * 2.5 as km while 800 stays in m; empty shows 0km.
     */
    private String distance;
    private String hNumber;
    /**
     * Fee for type 1 and the first row of type 3; setInfo appends /次 to it, or shows 0元/次 when
     * empty.
     */
    private String hfwf;
    private String hhour;
    /**
     * Parsed with Double.parseDouble in addMarks; an empty value skips the marker, but text that
     * is not a number throws.
     */
    private String latitude;
    /**
     * Fee for type 2 and the second row of type 3, shown the same way as hfwf.
     */
    private String lfwf;
    private String lhour;
    private String longitude;
    private String pMoney;
    private String temsNumber;
    private String temsPrice;
    /**
     * Count paired with lfwf for types 2 and 3.
     */
    private String lcount;

    /**
     * Compared to "1", "2" and "3" in setInfo; any other value, or null, leaves the fee rows and
     * type labels as the previous bean set them.
     */
    private String type;


    public String getLcount() {
        return lcount;
    }

    public void setLcount(String lcount) {
        this.lcount = lcount;
    }

    /**
     * This pair and getHNumber/setHNumber below read and write the same field, so each sees the
     * other's writes.
     */
    public String gethNumber() {
        return hNumber;
    }

    public void sethNumber(String hNumber) {
        this.hNumber = hNumber;
    }

    /**
     * Like getPMoney/setPMoney below, this pair reaches the one pMoney field.
     */
    public String getpMoney() {
        return pMoney;
    }

    public void setpMoney(String pMoney) {
        this.pMoney = pMoney;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCdMoney() {
        return cdMoney;
    }

    public void setCdMoney(String cdMoney) {
        this.cdMoney = cdMoney;
    }

    public String getCdNumber() {
        return cdNumber;
    }

    public void setCdNumber(String cdNumber) {
        this.cdNumber = cdNumber;
    }

    public String getCdmPrice() {
        return cdmPrice;
    }

    public void setCdmPrice(String cdmPrice) {
        this.cdmPrice = cdmPrice;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCloudId() {
        return cloudId;
    }

    public void setCloudId(String cloudId) {
        this.cloudId = cloudId;
    }

    public String getCommunityCity() {
        return communityCity;
    }

    public void setCommunityCity(String communityCity) {
        this.communityCity = communityCity;
    }

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public String getCommunityLetter() {
        return communityLetter;
    }

    public void setCommunityLetter(String communityLetter) {
        this.communityLetter = communityLetter;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getCsMoney() {
        return csMoney;
    }

    public void setCsMoney(String csMoney) {
        this.csMoney = csMoney;
    }

    public String getCsNumber() {
        return csNumber;
    }

    public void setCsNumber(String csNumber) {
        this.csNumber = csNumber;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getHNumber() {
        return hNumber;
    }

    public void setHNumber(String hNumber) {
        this.hNumber = hNumber;
    }

    public String getHfwf() {
        return hfwf;
    }

    public void setHfwf(String hfwf) {
        this.hfwf = hfwf;
    }

    public String getHhour() {
        return hhour;
    }

    public void setHhour(String hhour) {
        this.hhour = hhour;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLfwf() {
        return lfwf;
    }

    public void setLfwf(String lfwf) {
        this.lfwf = lfwf;
    }

    public String getLhour() {
        return lhour;
    }

    public void setLhour(String lhour) {
        this.lhour = lhour;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getPMoney() {
        return pMoney;
    }

    public void setPMoney(String pMoney) {
        this.pMoney = pMoney;
    }

    public String getTemsNumber() {
        return temsNumber;
    }

    public void setTemsNumber(String temsNumber) {
        this.temsNumber = temsNumber;
    }

    public String getTemsPrice() {
        return temsPrice;
    }

    public void setTemsPrice(String temsPrice) {
        this.temsPrice = temsPrice;
    }
}
