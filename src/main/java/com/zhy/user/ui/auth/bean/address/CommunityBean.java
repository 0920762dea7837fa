/*
 * Serializable record of one community: its id, name, letter, city and city id, plus several count
 * and amount values. Every value is kept as a String behind a plain getter and setter, with no
 * validation or conversion.
 */
package com.zhy.user.ui.auth.bean.address;

import java.io.Serializable;

public class CommunityBean implements Serializable{

    /**
     * The money and number fields are strings, so any sum or comparison has to parse them first,
     * and an absent or non-numeric value must be handled there.
     */
    private String cdMoney;
    private String cdNumber;
    private String cityId;
    private String communityCity;
    private String communityId;
    private String communityLetter;
    private String communityName;
    private String csMoney;
    private String csNumber;
    /**
     * The accessors for hNumber are getHNumber and setHNumber with a capital H, so tools that
     * derive property names from JavaBeans accessors see the property as HNumber rather than as
     * the field name.
     */
    private String hNumber;
    /**
     * pMoney likewise goes through getPMoney and setPMoney and is seen by such tools as PMoney.
     */
    private String pMoney;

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

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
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

    public String getHNumber() {
        return hNumber;
    }

    public void setHNumber(String hNumber) {
        this.hNumber = hNumber;
    }

    public String getPMoney() {
        return pMoney;
    }

    public void setPMoney(String pMoney) {
        this.pMoney = pMoney;
    }
}
