/*
 * Holds a string no, an int count and a list of ListBean entries. Each entry keeps username,
 * gold_num and create_time as strings, and these are the values GiveGoldAdapter shows.
 */
package com.zhy.user.ui.mine.invitation.bean;

import com.zhy.user.framework.base.BaseResponse;

import java.util.List;

public class MyResponse extends BaseResponse {

    private String no;
    /**
     * count is 0 when it was never set, while list stays null.
     */
    private int count;
    private List<ListBean> list;

    public String getNo() {
        return no;
    }

    public int getCount() {
        return count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String username;
        private String gold_num;
        private String create_time;

        public String getUsername() {
            return username;
        }

        public String getGold_num() {
            return gold_num;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
