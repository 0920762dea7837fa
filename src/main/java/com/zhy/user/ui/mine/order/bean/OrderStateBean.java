/*
 * Pairs a state label with an int res. Both are set once in the constructor and have no setters.
 */
package com.zhy.user.ui.mine.order.bean;

public class OrderStateBean {

    private String state;
    private int res;

    public OrderStateBean(String state, int res) {
        this.state = state;
        this.res = res;
    }

    public String getState() {
        return state;
    }

    public int getRes() {
        return res;
    }
}
