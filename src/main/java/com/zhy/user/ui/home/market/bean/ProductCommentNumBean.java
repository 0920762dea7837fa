/*
 * Three int counts of good, middling and bad comments, each 0 until something fills it.
 */
package com.zhy.user.ui.home.market.bean;

public class ProductCommentNumBean {
    private int goodNum;
    private int midNum;
    private int badNum;

    public int getGoodNum() {
        return goodNum;
    }

    public int getMidNum() {
        return midNum;
    }

    public int getBadNum() {
        return badNum;
    }
}
