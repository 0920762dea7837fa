package com.zhy.user.ui.home.ideabox.bean;

/**
 * A complaint of the user; type 1..4 is its category.
 */
public class FeekbackBean {
    private int cbId;
    private int type;
    private String content;
    private String time;

    public int getCbId() {
        return cbId;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }
}
