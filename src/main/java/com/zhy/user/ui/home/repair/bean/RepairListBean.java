/*
 * One repair worker entry used in lists. It holds ids, name and person type, location as lat/lon
 * strings, distance, star and order counts, status fields, phone, and service data such as
 * rpty_id, type_name and financialNumber. ServiceListAdapter reads type_name, star, avatar,
 * rpty_id, user_id and financialNumber from each entry. Ids mix String and int types, so values
 * passed on are often turned into strings with + "".
 */
package com.zhy.user.ui.home.repair.bean;

/**
 * 维修工列表
 */
public class RepairListBean {
    /**
     * A String here, while RepairCommentBean holds repair_id as an int.
     */
    private String repair_id;
    /**
     * 坐标纬度
     */
    private String repair_lat;
    /**
     * 维修师傅头像
     */
    private String avatar;
    /**
     * 星级
     */
    private int star;
    /**
     * 完成的订单总量
     */
    private int repair_success_num;
    /**
     * 订单总量
     */
    private int repair_totle_num;
    /**
     * 密码
     */
    private String password;
    private String status;//状态
    private String repair_sax;
    /**
     * An int that the adapter sends to ServiceDetailsActivity as text, for example 12 as "12".
     */
    private int user_id;
    /**
     * 电话号码
     */
    private String repair_phone;
    /**
     * 服务 id
     */
    private String rpty_id;
    private String type_name;
    private String repair_card;

    /**
     * 人员类型
     */
    public String person_type;
    /**
     * 人员名字
     */
    public String repair_name;
    /**
     * Used by the adapter as the first argument to UIManager.turnToChatActivity.
     */
    private String financialNumber;
    private String repairExperience;
    private int appraise;

    /**
     * A double that defaults to 0.0 when unset. This class fixes no unit for it.
     */
    private double distance;


    private String repair_status;
    private String repair_time;
    private int integration;
    /**
     * 坐标经度
     */
    private String repair_lon;

    public int getAppraise() {
        return appraise;
    }

    public void setAppraise(int appraise) {
        this.appraise = appraise;
    }

    public String getFinancialNumber() {
        return financialNumber;
    }

    public void setFinancialNumber(String financialNumber) {
        this.financialNumber = financialNumber;
    }

    public String getRepairExperience() {
        return repairExperience;
    }

    public void setRepairExperience(String repairExperience) {
        this.repairExperience = repairExperience;
    }

    public String getPerson_type() {
        return person_type;
    }

    public void setPerson_type(String person_type) {
        this.person_type = person_type;
    }

    public String getRepair_name() {
        return repair_name;
    }

    public void setRepair_name(String repair_name) {
        this.repair_name = repair_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getRepair_lat() {
        return repair_lat;
    }

    public void setRepair_lat(String repair_lat) {
        this.repair_lat = repair_lat;
    }

    public int getRepair_totle_num() {
        return repair_totle_num;
    }

    public void setRepair_totle_num(int repair_totle_num) {
        this.repair_totle_num = repair_totle_num;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRepair_id() {
        return repair_id;
    }

    public void setRepair_id(String repair_id) {
        this.repair_id = repair_id;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public int getRepair_success_num() {
        return repair_success_num;
    }

    public void setRepair_success_num(int repair_success_num) {
        this.repair_success_num = repair_success_num;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getRepair_status() {
        return repair_status;
    }

    public void setRepair_status(String repair_status) {
        this.repair_status = repair_status;
    }

    public String getRepair_phone() {
        return repair_phone;
    }

    public void setRepair_phone(String repair_phone) {
        this.repair_phone = repair_phone;
    }

    public String getRepair_time() {
        return repair_time;
    }

    public void setRepair_time(String repair_time) {
        this.repair_time = repair_time;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public String getRepair_sax() {
        return repair_sax;
    }

    public void setRepair_sax(String repair_sax) {
        this.repair_sax = repair_sax;
    }

    public int getIntegration() {
        return integration;
    }

    public void setIntegration(int integration) {
        this.integration = integration;
    }

    public String getRepair_lon() {
        return repair_lon;
    }

    public void setRepair_lon(String repair_lon) {
        this.repair_lon = repair_lon;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getRepair_card() {
        return repair_card;
    }

    public void setRepair_card(String repair_card) {
        this.repair_card = repair_card;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getRpty_id() {
        return rpty_id;
    }

    public void setRpty_id(String rpty_id) {
        this.rpty_id = rpty_id;
    }
}
