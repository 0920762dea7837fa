/*
 * A child category: id and name, as shown by MarketCategoryAdapter.
 */
package com.zhy.user.ui.home.market.bean;

public class ChildrensBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
