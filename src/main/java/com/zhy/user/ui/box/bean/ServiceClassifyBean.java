/*
 * Groups a named category with its list of service entries and a public check flag, also exposed
 * through a getter and setter.
 */
package com.zhy.user.ui.box.bean;

import java.util.List;

public class ServiceClassifyBean {
    public String name;
    public List<ServiceEntityBean> mList;

    public boolean isCheck;

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public ServiceClassifyBean(String name, List<ServiceEntityBean> list) {
        this.name = name;
        mList = list;
    }
}
