/*
 * Response for one chat partner's details. BaseResponse supplies the status fields, and data holds
 * a single DataBean with profile text, ids and per-contact settings. Nothing in this file fills or
 * reads the payload: each getter returns exactly what its setter stored, unset ints read as 0 and
 * unset strings read as null.
 */
package com.zhy.user.ui.circle.bean;

import com.zhy.user.framework.base.BaseResponse;

public class SingleChatDetailsResponse extends BaseResponse{

    /**
     * data stays null until setData is called, so a caller must check it before reading any
     * DataBean field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Flat holder with no logic. Ids and status are int, while isLookZone, isZoneVisible,
     * notdisturb and sticktop are String, so those settings hold whatever text they are given
     * rather than a checked boolean.
     */
    public static class DataBean {
        /**
         * addSituation is a bare int with no values defined or checked here.
         */
        private int addSituation;
        private String avatar;
        /**
         * backgroud keeps this exact spelling in getBackgroud and setBackgroud too, so any code
         * binding by name must use it as written.
         */
        private String backgroud;
        private String createTime;
        private String financialNumber;
        /**
         * friendId, fromId, groupId and toId are separate int fields, and a 0 cannot be told apart
         * from an unset value.
         */
        private int friendId;
        private int fromId;
        private int groupId;
        private String isLookZone;
        private String isZoneVisible;
        private String notdisturb;
        private String remark;
        /**
         * status belongs to the payload and is separate from the errCode inherited from
         * BaseResponse.
         */
        private int status;
        private String sticktop;
        private int toId;
        /**
         * type is a String here, so its values are free text rather than a checked number.
         */
        private String type;
        private String updateTime;
        private String username;

        public int getAddSituation() {
            return addSituation;
        }

        public void setAddSituation(int addSituation) {
            this.addSituation = addSituation;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getBackgroud() {
            return backgroud;
        }

        public void setBackgroud(String backgroud) {
            this.backgroud = backgroud;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getFinancialNumber() {
            return financialNumber;
        }

        public void setFinancialNumber(String financialNumber) {
            this.financialNumber = financialNumber;
        }

        public int getFriendId() {
            return friendId;
        }

        public void setFriendId(int friendId) {
            this.friendId = friendId;
        }

        public int getFromId() {
            return fromId;
        }

        public void setFromId(int fromId) {
            this.fromId = fromId;
        }

        public int getGroupId() {
            return groupId;
        }

        public void setGroupId(int groupId) {
            this.groupId = groupId;
        }

        public String getIsLookZone() {
            return isLookZone;
        }

        public void setIsLookZone(String isLookZone) {
            this.isLookZone = isLookZone;
        }

        public String getIsZoneVisible() {
            return isZoneVisible;
        }

        public void setIsZoneVisible(String isZoneVisible) {
            this.isZoneVisible = isZoneVisible;
        }

        public String getNotdisturb() {
            return notdisturb;
        }

        public void setNotdisturb(String notdisturb) {
            this.notdisturb = notdisturb;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getSticktop() {
            return sticktop;
        }

        public void setSticktop(String sticktop) {
            this.sticktop = sticktop;
        }

        public int getToId() {
            return toId;
        }

        public void setToId(int toId) {
            this.toId = toId;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
