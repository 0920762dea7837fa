/*
 * Describes one entry in the repair-order list carried by MaintainOrdersResponse. It shares most
 * fields with RepaidOrderDetailsBean but names the image field smalltype_img, has no star field,
 * and types order_status as int rather than String. Accessors read and write one field each with
 * no checks; unset ints read 0 and unset Strings read null.
 */
package com.zhy.user.ui.mine.order.bean;

/**
 * 维修订单
 */
public class RepaidOrdersBean {

    /**
     * order_num : 20180716111702998513
     * smalltype_img : repair/user/20180712/123.png
     * repair_type : 3
     * reserve_time : null
     * repair_id : 1
     * order_address : null
     * smalltype_type : null
     * pay_satus : 0
     * order_status : 0
     */

    private String order_num;
    /**
     * Holds what RepaidOrderDetailsBean and OrderDetailsResponse.OdBean call image, so code
     * mapping between them must pair the two names.
     */
    private String smalltype_img;
    private int repair_type;
    private String reserve_time;
    private int repair_id;
    private String order_address;
    private String smalltype_type;
    private int pay_satus;
    /**
     * An int here, unlike the String order_status in the detail beans, so the same key cannot be
     * copied across without conversion.
     */
    private int order_status;

    public String getSmalltype_img() {
        return smalltype_img;
    }

    public void setSmalltype_img(String smalltype_img) {
        this.smalltype_img = smalltype_img;
    }

    public int getRepair_type() {
        return repair_type;
    }

    public void setRepair_type(int repair_type) {
        this.repair_type = repair_type;
    }

    public String getReserve_time() {
        return reserve_time;
    }

    public void setReserve_time(String reserve_time) {
        this.reserve_time = reserve_time;
    }

    public int getRepair_id() {
        return repair_id;
    }

    public void setRepair_id(int repair_id) {
        this.repair_id = repair_id;
    }

    public String getOrder_address() {
        return order_address;
    }

    public void setOrder_address(String order_address) {
        this.order_address = order_address;
    }

    public String getSmalltype_type() {
        return smalltype_type;
    }

    public void setSmalltype_type(String smalltype_type) {
        this.smalltype_type = smalltype_type;
    }

    public int getPay_satus() {
        return pay_satus;
    }

    public void setPay_satus(int pay_satus) {
        this.pay_satus = pay_satus;
    }

    /**
     * Returns 0 both when the status was never set and when it is a real 0.
     */
    public int getOrder_status() {
        return order_status;
    }

    /**
     * Stores any int; no set of allowed status codes is enforced.
     */
    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    /**
     * content :
     * uo_id : 1
     * order_time : 1531615200
     * ro_type : 0
     */

    private String repair_phone;
    /**
     * Free text that may be null when not set.
     */
    private String content;

    private int uo_id;
    private String user_name;
    /**
     * Kept as a String as in the detail beans; any time arithmetic needs explicit parsing.
     */
    private String order_time;
    private int ro_type;
    private String user_phone;

    /**
     * Latitude and longitude are separate Strings that must be parsed before numeric use and may
     * be set independently.
     */
    private String order_lat;
    private String order_lon;
    private String type_name;

    private int user_id;

    /**
     * Money is text here, as in both detail beans, so all of them can be copied without
     * conversion.
     */
    private String order_money;
    private int repair_smalltype;

    public String getRepair_phone() {
        return repair_phone;
    }

    public void setRepair_phone(String repair_phone) {
        this.repair_phone = repair_phone;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }


    public int getUo_id() {
        return uo_id;
    }

    public void setUo_id(int uo_id) {
        this.uo_id = uo_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getOrder_time() {
        return order_time;
    }

    public void setOrder_time(String order_time) {
        this.order_time = order_time;
    }

    public int getRo_type() {
        return ro_type;
    }

    public void setRo_type(int ro_type) {
        this.ro_type = ro_type;
    }

    public String getOrder_num() {
        return order_num;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }

    public String getUser_phone() {
        return user_phone;
    }

    public void setUser_phone(String user_phone) {
        this.user_phone = user_phone;
    }


    public String getOrder_lon() {
        return order_lon;
    }

    public void setOrder_lon(String order_lon) {
        this.order_lon = order_lon;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getOrder_lat() {
        return order_lat;
    }

    public void setOrder_lat(String order_lat) {
        this.order_lat = order_lat;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getOrder_money() {
        return order_money;
    }

    public void setOrder_money(String order_money) {
        this.order_money = order_money;
    }

    /**
     * Returns 0 for an unset value as well as a real 0.
     */
    public int getRepair_smalltype() {
        return repair_smalltype;
    }

    /**
     * Stores any int as given, with no range check.
     */
    public void setRepair_smalltype(int repair_smalltype) {
        this.repair_smalltype = repair_smalltype;
    }
}
