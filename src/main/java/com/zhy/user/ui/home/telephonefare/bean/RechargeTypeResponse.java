/*
 * Holds the reply listing top-up options for one phone number, each a UserBean with a face value,
 * a sale price and an id.
 */
package com.zhy.user.ui.home.telephonefare.bean;

import com.zhy.user.framework.base.BaseResponse;

import java.util.List;

public class RechargeTypeResponse extends BaseResponse {

    private List<UserBean> user;

    public List<UserBean> getUser() {
        return user;
    }

    public void setUser(List<UserBean> user) {
        this.user = user;
    }

    /**
     * No equals or hashCode override, so AmountAdapter compares options by identity.
     */
    public static class UserBean {
        /**
         * Whole yuan, shown by AmountAdapter with a "元" suffix. sale_fare is a separate double.
         */
        private int fare;
        private String is;
        private int pf_id;
        private double sale_fare;

        public String getIs() {
            return is;
        }

        public void setIs(String is) {
            this.is = is;
        }

        public double getSale_fare() {
            return sale_fare;
        }

        public void setSale_fare(double sale_fare) {
            this.sale_fare = sale_fare;
        }

        public int getPf_id() {
            return pf_id;
        }

        public void setPf_id(int pf_id) {
            this.pf_id = pf_id;
        }

        public int getFare() {
            return fare;
        }

        public void setFare(int fare) {
            this.fare = fare;
        }
    }
}
