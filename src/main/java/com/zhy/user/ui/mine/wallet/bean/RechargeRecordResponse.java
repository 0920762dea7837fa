/*
 * Models the recharge-record response: a user id string and a list of ListBean records, each
 * holding its id, order number, amount, pay status, time, pay type and trade number. All members
 * are plain getters and setters with no checks. RechargeRecordListAdapter reads only rr_time,
 * recharge_money and pay_type from each record.
 */
package com.zhy.user.ui.mine.wallet.bean;

import com.zhy.user.framework.base.BaseResponse;

import java.util.List;

/**
 * 充值记录
 */

public class RechargeRecordResponse extends BaseResponse {

    private String user_id;
    /**
     * Returned as stored, so the list is null until it is set.
     */
    private List<ListBean> list;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One recharge record, bound to one row of the recharge list.
     */
    public static class ListBean {

        private int rr_id;
        private String order_num;
        /**
         * This user_id is an int, while the outer response's user_id is a String.
         */
        private int user_id;
        /**
         * Kept as a String; the adapter concatenates it into "+" + money and "充值" + money + "元"
         * exactly as received.
         */
        private String recharge_money;
        private int pay_satus;
        /**
         * Passed to DateUtil for the weekday, the month-day and the header. When
         * StringUtil.isNotNull rejects it, the adapter hides the month header for that row.
         */
        private String rr_time;
        /**
         * The adapter maps 1, 2 and 3 to pay icons; any other value, including the default 0,
         * shows no icon.
         */
        private int pay_type;
        private String trade_no;

        public String getTrade_no() {
            return trade_no;
        }

        public void setTrade_no(String trade_no) {
            this.trade_no = trade_no;
        }

        public int getPay_type() {
            return pay_type;
        }

        public void setPay_type(int pay_type) {
            this.pay_type = pay_type;
        }

        public String getRr_time() {
            return rr_time;
        }

        public void setRr_time(String rr_time) {
            this.rr_time = rr_time;
        }

        public int getRr_id() {
            return rr_id;
        }

        public void setRr_id(int rr_id) {
            this.rr_id = rr_id;
        }

        public String getOrder_num() {
            return order_num;
        }

        public void setOrder_num(String order_num) {
            this.order_num = order_num;
        }

        public String getRecharge_money() {
            return recharge_money;
        }

        public void setRecharge_money(String recharge_money) {
            this.recharge_money = recharge_money;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public int getPay_satus() {
            return pay_satus;
        }

        public void setPay_satus(int pay_satus) {
            this.pay_satus = pay_satus;
        }


    }
}
