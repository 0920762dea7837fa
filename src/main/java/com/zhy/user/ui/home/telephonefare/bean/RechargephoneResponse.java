/*
 * Holds one page of top-up history from the server as a list of RechargePhoneListBean records,
 * which RechargeOrderAdapter shows one per row. Amounts and times stay strings and are shown or
 * forwarded as received, while pay_type and pay_status are ints.
 */
package com.zhy.user.ui.home.telephonefare.bean;

import com.zhy.user.framework.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class RechargephoneResponse extends BaseResponse {

    /**
     * The getter returns this same list instance, so changes made through it are seen by every
     * holder of the response.
     */
    private List<RechargePhoneListBean> rechargePhoneList;

    public List<RechargePhoneListBean> getRechargePhoneList() {
        return rechargePhoneList;
    }

    public void setRechargePhoneList(List<RechargePhoneListBean> rechargePhoneList) {
        this.rechargePhoneList = rechargePhoneList;
    }

    /**
     * Implements Serializable, so a whole record can be put in a Bundle or Intent extra. Every
     * field is a String or an int.
     */
    public static class RechargePhoneListBean implements Serializable{

        /**
         * Sent to the receipt screen as "orderNum".
         */
        private String order_num;
        /**
         * Face value, shown in the row text "充值{money}元-{phone}".
         */
        private String money;
        private int user_id;
        private String gold;
        private String pay_time;
        /**
         * Date-time string parsed by DateUtil for the week, day and header labels. When it is null
         * or empty, those labels stay blank.
         */
        private String rp_time;
        private int rp_id;
        private String real_money;
        private int pay_status;
        /**
         * Shown as the row amount and passed to the receipt as "pay_money".
         */
        private String total_money;
        /**
         * Picks the row icon for codes 1 to 4 and maps to the receipt's pay_way string. Other
         * values show no icon.
         */
        private int pay_type;
        private String trade_no;
        private String qi_order;
        private String phone;

        public String getTrade_no() {
            return trade_no;
        }

        public void setTrade_no(String trade_no) {
            this.trade_no = trade_no;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getQi_order() {
            return qi_order;
        }

        public void setQi_order(String qi_order) {
            this.qi_order = qi_order;
        }

        public String getReal_money() {
            return real_money;
        }

        public void setReal_money(String real_money) {
            this.real_money = real_money;
        }

        public int getPay_type() {
            return pay_type;
        }

        public void setPay_type(int pay_type) {
            this.pay_type = pay_type;
        }

        public String getOrder_num() {
            return order_num;
        }

        public void setOrder_num(String order_num) {
            this.order_num = order_num;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getGold() {
            return gold;
        }

        public void setGold(String gold) {
            this.gold = gold;
        }

        public String getPay_time() {
            return pay_time;
        }

        public void setPay_time(String pay_time) {
            this.pay_time = pay_time;
        }

        public String getRp_time() {
            return rp_time;
        }

        public void setRp_time(String rp_time) {
            this.rp_time = rp_time;
        }

        public int getRp_id() {
            return rp_id;
        }

        public void setRp_id(int rp_id) {
            this.rp_id = rp_id;
        }

        public int getPay_status() {
            return pay_status;
        }

        public void setPay_status(int pay_status) {
            this.pay_status = pay_status;
        }

        public String getTotal_money() {
            return total_money;
        }

        public void setTotal_money(String total_money) {
            this.total_money = total_money;
        }
    }
}
