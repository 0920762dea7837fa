/*
 * Pairs a category name with its OrderStateBean list. Both are fixed at construction, and the list
 * is kept by reference, so changes the caller makes to it show through here.
 */
package com.zhy.user.ui.mine.order.bean;

import java.util.List;

public class OrderCategoryBean {

    private String name;
    private List<OrderStateBean> list;

    public OrderCategoryBean(String name, List<OrderStateBean> list) {
        this.name = name;
        this.list = list;
    }

    public String getName() {
        return name;
    }

    public List<OrderStateBean> getList() {
        return list;
    }
}
