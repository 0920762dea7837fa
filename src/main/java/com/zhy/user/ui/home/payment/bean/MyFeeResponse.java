/*
 * Wraps a fee record in a BaseResponse subclass and exposes it only through the fee field as a
 * FeeBean. FeeBean is a plain holder of getters and setters with no logic. Amounts and times are
 * kept as strings, ids and types are ints, and several fields are typed Object. Nothing here
 * converts, validates or derives values, so any parsing of prices, dates or status falls to the
 * code that reads them.
 */
package com.zhy.user.ui.home.payment.bean;

import com.zhy.user.framework.base.BaseResponse;

public class MyFeeResponse extends BaseResponse {

    /**
     * Stays null until set, so callers should check it before reading FeeBean fields.
     */
    private FeeBean fee;

    public FeeBean getFee() {
        return fee;
    }

    public void setFee(FeeBean fee) {
        this.fee = fee;
    }

    public static class FeeBean {

        /**
         * price and money are strings, so arithmetic or comparison needs an explicit numeric parse
         * by the caller, and a non-numeric value fails there, not here.
         */
        private String price;
        private String period;
        /**
         * Object-typed fields such as pfId, tradeNum, userName, payType, time and payStatus keep
         * whatever value is assigned with no cast, so readers must check the runtime type before
         * using them.
         */
        private Object pfId;
        /**
         * The int fields spaceType, userId and communityId default to 0 when never set, which
         * cannot be told apart from a real 0.
         */
        private int spaceType;
        /**
         * The four time fields are plain strings with no format enforced here, so comparing them
         * as text orders correctly only if they share one fixed format.
         */
        private String feeEndTime;
        private Object tradeNum;
        private String feeStartTime;
        private String plateNum;
        private Object userName;
        private int userId;
        private String spaceName;
        private Object payType;
        private String lastEndTime;
        private String money;
        private String paId;
        private String lastBeginTime;
        private Object time;
        private int communityId;
        private Object payStatus;

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPeriod() {
            return period;
        }

        public void setPeriod(String period) {
            this.period = period;
        }

        public Object getPfId() {
            return pfId;
        }

        public void setPfId(Object pfId) {
            this.pfId = pfId;
        }

        public int getSpaceType() {
            return spaceType;
        }

        public void setSpaceType(int spaceType) {
            this.spaceType = spaceType;
        }

        public String getFeeEndTime() {
            return feeEndTime;
        }

        public void setFeeEndTime(String feeEndTime) {
            this.feeEndTime = feeEndTime;
        }

        public Object getTradeNum() {
            return tradeNum;
        }

        public void setTradeNum(Object tradeNum) {
            this.tradeNum = tradeNum;
        }

        public String getFeeStartTime() {
            return feeStartTime;
        }

        public void setFeeStartTime(String feeStartTime) {
            this.feeStartTime = feeStartTime;
        }

        public String getPlateNum() {
            return plateNum;
        }

        public void setPlateNum(String plateNum) {
            this.plateNum = plateNum;
        }

        public Object getUserName() {
            return userName;
        }

        public void setUserName(Object userName) {
            this.userName = userName;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getSpaceName() {
            return spaceName;
        }

        public void setSpaceName(String spaceName) {
            this.spaceName = spaceName;
        }

        public Object getPayType() {
            return payType;
        }

        public void setPayType(Object payType) {
            this.payType = payType;
        }

        public String getLastEndTime() {
            return lastEndTime;
        }

        public void setLastEndTime(String lastEndTime) {
            this.lastEndTime = lastEndTime;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getPaId() {
            return paId;
        }

        public void setPaId(String paId) {
            this.paId = paId;
        }

        public String getLastBeginTime() {
            return lastBeginTime;
        }

        public void setLastBeginTime(String lastBeginTime) {
            this.lastBeginTime = lastBeginTime;
        }

        public Object getTime() {
            return time;
        }

        public void setTime(Object time) {
            this.time = time;
        }

        public int getCommunityId() {
            return communityId;
        }

        public void setCommunityId(int communityId) {
            this.communityId = communityId;
        }

        public Object getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(Object payStatus) {
            this.payStatus = payStatus;
        }
    }
}
