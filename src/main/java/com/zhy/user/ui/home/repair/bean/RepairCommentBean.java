/*
 * One comment or rating record. It holds the time, an overall star count, int scores for several
 * aspects, the text, an avatar, and ids tying it to an order, a repair worker, the comment itself
 * and a user. RepairCommentResponse carries a list of these. Unset int fields default to 0, and
 * unset strings default to null.
 */
package com.zhy.user.ui.home.repair.bean;

public class RepairCommentBean {
    /**
     * The time is kept as plain text, and this class does not parse it.
     */
    private String pc_time;
    /**
     * An int here, unlike the String star in RepairCommentResponse, so the two need conversion
     * before they can be compared.
     */
    private int star_num;
    private int repair_type;
    /**
     * The order number is text, while the other ids in this class are ints.
     */
    private String order_num;
    /**
     * 收货质量
     */
    private int quality_num;
    /**
     * An int here, while RepairListBean keeps repair_id as a String. Matching a comment to a
     * worker therefore needs one side converted, for example 7 and "7".
     */
    private int repair_id;
    private int pc_id;
    /**
     * 服务态度
     */
    private int manner_num;
    private int user_id;
    private String pc_content;
    private String avatar;
    /**
     * 送货速度
     */
    private int speed_num;
    /**
     * An int like the other *_num fields. It defaults to 0 when the payload lacks it.
     */
    private int technology_num;

    public String getPc_time() {
        return pc_time;
    }

    public void setPc_time(String pc_time) {
        this.pc_time = pc_time;
    }

    public int getStar_num() {
        return star_num;
    }

    public void setStar_num(int star_num) {
        this.star_num = star_num;
    }

    public int getRepair_type() {
        return repair_type;
    }

    public void setRepair_type(int repair_type) {
        this.repair_type = repair_type;
    }

    public String getOrder_num() {
        return order_num;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }

    public int getQuality_num() {
        return quality_num;
    }

    public void setQuality_num(int quality_num) {
        this.quality_num = quality_num;
    }

    public int getRepair_id() {
        return repair_id;
    }

    public void setRepair_id(int repair_id) {
        this.repair_id = repair_id;
    }

    public int getPc_id() {
        return pc_id;
    }

    public void setPc_id(int pc_id) {
        this.pc_id = pc_id;
    }

    public int getManner_num() {
        return manner_num;
    }

    public void setManner_num(int manner_num) {
        this.manner_num = manner_num;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getPc_content() {
        return pc_content;
    }

    public void setPc_content(String pc_content) {
        this.pc_content = pc_content;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getSpeed_num() {
        return speed_num;
    }

    public void setSpeed_num(int speed_num) {
        this.speed_num = speed_num;
    }

    public int getTechnology_num() {
        return technology_num;
    }

    public void setTechnology_num(int technology_num) {
        this.technology_num = technology_num;
    }
}
