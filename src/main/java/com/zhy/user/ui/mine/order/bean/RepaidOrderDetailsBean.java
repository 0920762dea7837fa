/*
 * Describes one repair order as a BaseResponse subclass whose fields sit directly on the response
 * object rather than in a nested bean. It holds the same fields with the same types as
 * OrderDetailsResponse.OdBean. Each accessor reads or writes one field directly, with no checks.
 * Keys that the sample comments show as null map to String fields here, while int fields such as
 * star and pay_satus read 0 when never set.
 */
package com.zhy.user.ui.mine.order.bean;

import com.zhy.user.framework.base.BaseResponse;

public class RepaidOrderDetailsBean extends BaseResponse {


    /**
     * order_num : 20180716111702998513
     * image : repair/user/20180712/123.png
     * repair_type : 3
     * reserve_time : null
     * repair_id : 1
     * star : 0
     * order_address : null
     * smalltype_type : null
     * pay_satus : 0
     * order_status : 0
     */

    private String order_num;
    /**
     * Named image here but smalltype_img in RepaidOrdersBean, so code copying between the two
     * classes must map the names by hand.
     */
    private String image;
    private int repair_type;
    private String reserve_time;
    private int repair_id;
    /**
     * Absent from RepaidOrdersBean, so a list entry cannot supply it; defaults to 0 when not set.
     */
    private int star;
    private String order_address;
    private String smalltype_type;
    private int pay_satus;
    /**
     * A String here but an int in RepaidOrdersBean; code comparing the two must convert one side.
     */
    private String order_status;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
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

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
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

    public String getOrder_status() {
        return order_status;
    }

    /**
     * Accepts any String, including null, without checking it against known statuses.
     */
    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    /**
     * content :
     * uo_id : 1
     * order_time : 1531615200
     * ro_type : 0
     */


    private String content;

    /**
     * Int identifier that reads 0 when the value was never set.
     */
    private int uo_id;
    private String user_name;
    private String order_time;
    private int ro_type;
    private String user_phone;

    /**
     * Second phone field alongside user_phone; the two are set independently and neither is
     * validated.
     */
    private String repair_phone;
    private String order_lat;
    private String order_lon;
    private String type_name;
    /**
     * Money is held as text, so parsing and rounding are left to the reader.
     */
    private String order_money;

    private int user_id;
    /**
     * Int code with no range check; 0 also means unset.
     */
    private int repair_smalltype;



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

    public String getRepair_phone() {
        return repair_phone;
    }

    public void setRepair_phone(String repair_phone) {
        this.repair_phone = repair_phone;
    }



    /**
     * Longitude and latitude are separate Strings, so one may be set while the other stays null.
     */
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
     * Returns 0 for an unset value as well as for a real 0.
     */
    public int getRepair_smalltype() {
        return repair_smalltype;
    }

    /**
     * Stores any int as given, with no check against known subtypes.
     */
    public void setRepair_smalltype(int repair_smalltype) {
        this.repair_smalltype = repair_smalltype;
    }
}
