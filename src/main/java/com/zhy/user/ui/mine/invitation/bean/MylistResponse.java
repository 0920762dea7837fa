/*
 * Holds ListBean entries with avatar, username and create_time, the values InvitationRecordAdapter
 * puts in each row. getList returns null when no list was set.
 */
package com.zhy.user.ui.mine.invitation.bean;

import com.zhy.user.framework.base.BaseResponse;

import java.util.List;

public class MylistResponse extends BaseResponse {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String avatar;
        private String username;
        private String create_time;

        public String getAvatar() {
            return avatar;
        }

        public String getUsername() {
            return username;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
