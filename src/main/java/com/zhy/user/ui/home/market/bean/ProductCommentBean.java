/*
 * One product comment with its author name, avatar, text, time and an int star value, all read
 * only here because the class has only getters.
 */
package com.zhy.user.ui.home.market.bean;

public class ProductCommentBean {
    private String userName;
    private String avatar;
    private String content;
    private String commentTime;
    private int star;

    public String getUserName() {
        return userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public String getCommentTime() {
        return commentTime;
    }

    public int getStar() {
        return star;
    }
}
