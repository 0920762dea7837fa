/*
 * Holds DataBean entries with avatar, username and an int count, which RankingListAdapter shows in
 * the order given. getData returns null when no list was set.
 */
package com.zhy.user.ui.mine.invitation.bean;

import com.zhy.user.framework.base.BaseResponse;

import java.util.List;

public class RankResponse extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String avatar;
        private String username;
        private int count;

        public String getAvatar() {
            return avatar;
        }

        public String getUsername() {
            return username;
        }

        public int getCount() {
            return count;
        }
    }
}
