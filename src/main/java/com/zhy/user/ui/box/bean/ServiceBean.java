/*
 * Plain holder pairing a name with an int resource value.
 */
package com.zhy.user.ui.box.bean;

public class ServiceBean {
    public String name;
    public int res;

    public ServiceBean(int res,String name) {
        this.name = name;
        this.res = res;
    }

    public ServiceBean(){}
}
