/*
 * Carries one order-detail record, an OdBean, inside a BaseResponse. OdBean is a flat holder of
 * order, user and repair fields whose getters and setters store and return values as given, with
 * no validation or conversion. Int codes such as pay_satus, star and ro_type read 0 when never
 * set, while text fields read null. Coordinates, money and times are kept as Strings, so any
 * arithmetic or map use needs explicit parsing by the caller.
 */
package com.zhy.user.ui.mine.order.bean;

import com.zhy.user.framework.base.BaseResponse;

public class OrderDetailsResponse extends BaseResponse {
    /**
     * Null until setOd runs; getOd returns the same object reference, so changes made through it
     * are seen by every holder of this response.
     */
    private OdBean od;

    public OdBean getOd() {
        return od;
    }

    /**
     * Replaces the whole nested record at once; passing null clears it and getOd then returns
     * null.
     */
    public void setOd(OdBean odBean) {
        this.od = odBean;
    }

    /**
     * Static nested class, so it can be created without an enclosing response. It has the same 23
     * fields with the same types as RepaidOrderDetailsBean, which lets code mirror one bean onto
     * the other field by field.
     */
    public static class OdBean {
        private String content;
        private String image;
        private String order_address;
        /**
         * Latitude and longitude are text, so they must be parsed before any numeric or map use,
         * and may be null if never set.
         */
        private String order_lat;
        private String order_lon;
        /**
         * Money is held as text; parsing and rounding are left to whoever reads it.
         */
        private String order_money;
        private String order_num;
        /**
         * A String here, while RepaidOrdersBean keeps order_status as an int, so moving the value
         * between the two beans needs an explicit conversion.
         */
        private String order_status;
        private String order_time;
        /**
         * Like the other int codes, this reads 0 when unset, which cannot be told apart from a
         * real 0.
         */
        private int pay_satus;
        private int repair_id;
        private String repair_phone;
        private int repair_smalltype;
        private int repair_type;
        /**
         * A String that may be null; the sample in RepaidOrderDetailsBean lists this key with a
         * null value.
         */
        private String reserve_time;
        private int ro_type;
        private String smalltype_type;
        /**
         * Int with no range check; 0 is both the default and the value shown in the
         * RepaidOrderDetailsBean sample.
         */
        private int star;
        private String type_name;
        /**
         * Int identifier; an unset record reports 0 rather than null.
         */
        private int uo_id;
        private int user_id;
        private String user_name;
        private String user_phone;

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

        /**
         * Stores any int as given; no set of allowed codes is enforced here.
         */
        public void setPay_satus(int pay_satus) {
            this.pay_satus = pay_satus;
        }

        public String getOrder_status() {
            return order_status;
        }

        /**
         * Accepts any String, including null, without matching it against known statuses.
         */
        public void setOrder_status(String order_status) {
            this.order_status = order_status;
        }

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

        /**
         * Coordinates are stored as separate Strings, so setting one does not touch the other and
         * a half-filled pair is possible.
         */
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

        /**
         * The value is kept as given, with no format or sign check.
         */
        public void setOrder_money(String order_money) {
            this.order_money = order_money;
        }

        public int getRepair_smalltype() {
            return repair_smalltype;
        }

        /**
         * Stores any int; 0 doubles as the unset value.
         */
        public void setRepair_smalltype(int repair_smalltype) {
            this.repair_smalltype = repair_smalltype;
        }
    }
}
