package com.zhy.user.ui.home.visitor.bean;

/**
 * A search-history entry: a name (search type 1) or a time range (search type 2).
 */
public class SearchVisitorBean {
    private String name;
    private String starttime;
    private String endtime;

    public String getName() {
        return name;
    }

    public String getStarttime() {
        return starttime;
    }

    public String getEndtime() {
        return endtime;
    }
}
