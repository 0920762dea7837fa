/*
 * Read-only record of a repair person's application: identity and contact fields, province, city
 * and area ids with address text, an emergency contact, deposit, repair type with its typeName,
 * experience and repairWordcard. Every field is a string, including the ids and the deposit
 * amount. The class never assigns any of them, so each getter returns null until the fields are
 * filled from outside.
 */
package com.zhy.user.ui.mine.applyfor.bean;

public class RepairBean {

    private String repairId;
    private String repairStatus;
    private String personType;
    private String repairName;
    private String repairSax;
    private String repairPhone;
    private String repairCard;
    /**
     * The province, city and area ids are stored apart from the free-text cityAddress and address,
     * so changing one leaves the others as they were.
     */
    private String provinceId;
    private String cityId;
    private String cityAddress;
    private String areaId;
    private String address;
    private String emerContact;
    private String emerPhone;
    /**
     * The deposit is text, like DepositResponse's money, so it needs parsing before any arithmetic
     * or comparison.
     */
    private String repairDeposit;
    private String repairType;
    private String typeName;
    private String repairExperience;
    private String repairWordcard;

    public String getRepairId() {
        return repairId;
    }

    public String getRepairStatus() {
        return repairStatus;
    }

    public String getPersonType() {
        return personType;
    }

    public String getRepairName() {
        return repairName;
    }

    public String getRepairSax() {
        return repairSax;
    }

    public String getRepairPhone() {
        return repairPhone;
    }

    public String getRepairCard() {
        return repairCard;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCityAddress() {
        return cityAddress;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getAddress() {
        return address;
    }

    public String getEmerContact() {
        return emerContact;
    }

    public String getEmerPhone() {
        return emerPhone;
    }

    public String getRepairDeposit() {
        return repairDeposit;
    }

    public String getRepairType() {
        return repairType;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getRepairExperience() {
        return repairExperience;
    }

    public String getRepairWordcard() {
        return repairWordcard;
    }
}
