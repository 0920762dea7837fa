/*
 * Serializable record for one access-control device entry, one per element of the list
 * DoorResponse carries. It holds only mutable properties with paired getters and setters, and it
 * does no checking or conversion, so a value set is the value returned. Unset int fields read as 0
 * and unset String fields read as null, so a caller cannot tell a missing number from a real 0.
 */
package com.zhy.user.ui.home.door.bean;

import java.io.Serializable;

/**
 * Implementing Serializable lets whole instances go through Java object serialization; every field
 * is a String or an int, so each one can be written as it is.
 */
public class DevicsListBean implements Serializable{
    private String dev_name;
    private String dev_type_name;

    /**
     * The start and end of the validity window are kept as raw Strings; nothing here parses them
     * or checks their order, so the format is whatever the setter was given.
     */
    private String start_datetime;
    private String end_datetime;
    /**
     * section and privilege are plain ints with no range enforced; what particular values mean is
     * not decided in this class.
     */
    private int section;
    private int privilege;

    private String cardno;
    private String section_key;
    private int dev_id;
    private int network;
    /**
     * DoorPresenter.dooropen takes a String parameter named dev_sn, the same name and type as this
     * field.
     */
    private String dev_sn;
    private String dev_mac;
    private int community_id;
    private String ekey;
    private int door_no;
    private int start_floor;
    private String dev_type;
    private int unit_id;
    public String getDev_name() {
        return dev_name;
    }

    public void setDev_name(String dev_name) {
        this.dev_name = dev_name;
    }

    public String getDev_type_name() {
        return dev_type_name;
    }

    public void setDev_type_name(String dev_type_name) {
        this.dev_type_name = dev_type_name;
    }

    public String getStart_datetime() {
        return start_datetime;
    }

    public void setStart_datetime(String start_datetime) {
        this.start_datetime = start_datetime;
    }

    public String getEnd_datetime() {
        return end_datetime;
    }

    public void setEnd_datetime(String end_datetime) {
        this.end_datetime = end_datetime;
    }

    public int getSection() {
        return section;
    }

    public void setSection(int section) {
        this.section = section;
    }

    public int getPrivilege() {
        return privilege;
    }

    public void setPrivilege(int privilege) {
        this.privilege = privilege;
    }

    public String getCardno() {
        return cardno;
    }

    public void setCardno(String cardno) {
        this.cardno = cardno;
    }

    public String getSection_key() {
        return section_key;
    }

    public void setSection_key(String section_key) {
        this.section_key = section_key;
    }

    public int getDev_id() {
        return dev_id;
    }

    public void setDev_id(int dev_id) {
        this.dev_id = dev_id;
    }

    public int getNetwork() {
        return network;
    }

    public void setNetwork(int network) {
        this.network = network;
    }

    public String getDev_sn() {
        return dev_sn;
    }

    public void setDev_sn(String dev_sn) {
        this.dev_sn = dev_sn;
    }

    public String getDev_mac() {
        return dev_mac;
    }

    public void setDev_mac(String dev_mac) {
        this.dev_mac = dev_mac;
    }

    public int getCommunity_id() {
        return community_id;
    }

    public void setCommunity_id(int community_id) {
        this.community_id = community_id;
    }

    public String getEkey() {
        return ekey;
    }

    public void setEkey(String ekey) {
        this.ekey = ekey;
    }

    public int getDoor_no() {
        return door_no;
    }

    public void setDoor_no(int door_no) {
        this.door_no = door_no;
    }

    public int getStart_floor() {
        return start_floor;
    }

    public void setStart_floor(int start_floor) {
        this.start_floor = start_floor;
    }

    public String getDev_type() {
        return dev_type;
    }

    public void setDev_type(String dev_type) {
        this.dev_type = dev_type;
    }

    public int getUnit_id() {
        return unit_id;
    }

    public void setUnit_id(int unit_id) {
        this.unit_id = unit_id;
    }
}
