/*
 * Pairs a drawable resource id with a text label for one grid entry; both fields are public and
 * can be changed after construction.
 */
package com.zhy.user.ui.main.bean;

public class LifeServiceBean {
    /**
     * 图片
     */
    public int res;
    /**
     * 文字
     */
    public String name;

    public LifeServiceBean(int res, String name) {
        this.name = name;
        this.res = res;
    }
}
