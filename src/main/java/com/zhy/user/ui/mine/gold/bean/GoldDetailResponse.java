/*
 * Response body for a user's gold history, carrying a list of gold records. The errCode and msg
 * that GoldPresenter checks come from BaseResponse.
 */
package com.zhy.user.ui.mine.gold.bean;

import com.zhy.user.framework.base.BaseResponse;

import java.util.List;

public class GoldDetailResponse extends BaseResponse {

    /**
     * Has no default value, so it stays null unless set.
     */
    private List<GoldlistBean> goldlist;

    public List<GoldlistBean> getGoldlist() {
        return goldlist;
    }

    public void setGoldlist(List<GoldlistBean> goldlist) {
        this.goldlist = goldlist;
    }

    /**
     * One gold entry. The amount and the time are Strings, so callers must parse them to do
     * arithmetic or date handling.
     */
    public static class GoldlistBean {

        private String gold_time;
        private int user_id;
        private int gold_id;
        /**
         * The amount is kept as text, exactly as it was set.
         */
        private String gold_num;
        private String gold_content;

        public String getGold_time() {
            return gold_time;
        }

        public void setGold_time(String gold_time) {
            this.gold_time = gold_time;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public int getGold_id() {
            return gold_id;
        }

        public void setGold_id(int gold_id) {
            this.gold_id = gold_id;
        }

        public String getGold_num() {
            return gold_num;
        }

        public void setGold_num(String gold_num) {
            this.gold_num = gold_num;
        }

        public String getGold_content() {
            return gold_content;
        }

        public void setGold_content(String gold_content) {
            this.gold_content = gold_content;
        }
    }
}
