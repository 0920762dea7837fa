/*
 * Carries the property-fee reply: on top of the base response it holds the arrears amount, the
 * house being billed and two time strings. CommunityBean describes the house: its address parts
 * from city down to house, the hn_name field, the unit rate p_money and the area h_area. UsBean
 * holds a start time and a payment time. Every member is a getter over a field filled from the
 * reply.
 */
package com.zhy.user.ui.home.payment.bean;

import com.zhy.user.framework.base.BaseResponse;

/**
 * bjmoney: arrears; community.houseType 1 community address, 2 road address; p_money per m2 and month.
 */
public class PropertyFeeResponse extends BaseResponse {
    /**
     * Kept as a String, so callers must parse it before doing any arithmetic with it.
     */
    private String bjmoney;
    private CommunityBean community;
    private UsBean us;

    public String getBjmoney() {
        return bjmoney;
    }

    public CommunityBean getCommunity() {
        return community;
    }

    public UsBean getUs() {
        return us;
    }

    public static class CommunityBean {
        /**
         * An int, unlike the String fields around it; a value other than 1 or 2 matches neither
         * address form named in the class comment.
         */
        private int houseType;
        private String city;
        private String community_id;
        private String community;
        private String road_name;
        private String build;
        private String unit;
        private String house;
        private String hn_name;
        /**
         * Held as a double, like h_area below, so unlike bjmoney it needs no parsing.
         */
        private double p_money;
        private double h_area;

        public int getHouseType() {
            return houseType;
        }

        public String getCity() {
            return city;
        }

        public String getCommunity_id() {
            return community_id;
        }

        public String getCommunity() {
            return community;
        }

        public String getRoad_name() {
            return road_name;
        }

        public String getBuild() {
            return build;
        }

        public String getUnit() {
            return unit;
        }

        public String getHouse() {
            return house;
        }

        public String getHn_name() {
            return hn_name;
        }

        public double getP_money() {
            return p_money;
        }

        public double getH_area() {
            return h_area;
        }
    }

    public static class UsBean {
        /**
         * Both times are raw strings; no format is fixed by this class.
         */
        private String starttime;
        private String payment_time;

        public String getStarttime() {
            return starttime;
        }

        public String getPayment_time() {
            return payment_time;
        }
    }
}
