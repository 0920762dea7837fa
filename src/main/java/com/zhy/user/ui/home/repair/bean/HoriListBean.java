package com.zhy.user.ui.home.repair.bean;

/**
 * A step of the order progress bar: value 1 reached (blue), 0 not; num the number of steps reached.
 */
public class HoriListBean {
    public String name;
    private int value;
    private int num;

    public HoriListBean() {
    }

    public HoriListBean(String name, int value) {
        this.name = name;
        this.value = value;
    }

    public HoriListBean(String name, int value, int num) {
        this(name, value);
        this.num = num;
    }

    public String getName() {
        return name;
    }

    public int getValue() {
        return value;
    }

    public int getNum() {
        return num;
    }
}
