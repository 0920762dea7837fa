/*
 * Holds one forum post: its ids, author, text, type code, comma-separated imgs, praise count, two
 * flags and its comments as nested CommentListBean rows. state is the only field with a setter, so
 * it is the only value that can change on a post once it has been filled.
 */
package com.zhy.user.ui.circle.bean;

import java.util.List;

public class TribunePostBean {

    private String tr_id;
    private String trp_id;
    private String avatar;
    private String username;
    private String create_time;
    private String content;
    /**
     * Uses the same codes as DynamicBean.type, which decides how imgs is split.
     */
    private int type;
    private String imgs;
    private int praisecount;
    /**
     * Both this and isdelete are strings, not booleans, so callers test their text.
     */
    private String ispraise;
    private String isdelete;
    private List<CommentListBean> commentList;
    /**
     * No code here reads or sets this except its getter and setter.
     */
    private int state;

    public String getTr_id() {
        return tr_id;
    }

    public String getTrp_id() {
        return trp_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getUsername() {
        return username;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getContent() {
        return content;
    }

    public int getType() {
        return type;
    }

    public String getImgs() {
        return imgs;
    }

    public int getPraisecount() {
        return praisecount;
    }

    public String getIspraise() {
        return ispraise;
    }

    public String getIsdelete() {
        return isdelete;
    }

    public List<CommentListBean> getCommentList() {
        return commentList;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * One comment under a post. CommentListAdapter shows its username and content, showing a null
     * content as empty.
     */
    public static class CommentListBean {

        private String trc_id;
        private String user_id;
        private String username;
        private String content;

        public String getTrc_id() {
            return trc_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getUsername() {
            return username;
        }

        public String getContent() {
            return content;
        }
    }
}
