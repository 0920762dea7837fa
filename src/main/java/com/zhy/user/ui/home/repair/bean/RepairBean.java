/*
 * Serializable record of one repair entry, with the collect flag and id, user id, type name, type
 * code and price, all held as strings. RepairDetailResponse carries one of them. Every field is
 * public as well as having accessors. Being Serializable, it can be put into a Bundle or an Intent
 * extra.
 */
package com.zhy.user.ui.home.repair.bean;

import java.io.Serializable;

public class RepairBean implements Serializable {
    /**
     * The collect flag is text, not a boolean, so callers compare its string value.
     */
    public String isCollect;
    public String collect_id;
    public String user_id;
    public String type_name;
    public String repair_type;
    /**
     * The price is text, so any arithmetic on it must parse it first.
     */
    public String type_price;

    public String getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(String isCollect) {
        this.isCollect = isCollect;
    }

    public String getCollect_id() {
        return collect_id;
    }

    public void setCollect_id(String collect_id) {
        this.collect_id = collect_id;
    }

    public String getRepair_type() {
        return repair_type;
    }

    public void setRepair_type(String repair_type) {
        this.repair_type = repair_type;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }


    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getType_price() {
        return type_price;
    }

    public void setType_price(String type_price) {
        this.type_price = type_price;
    }
}
