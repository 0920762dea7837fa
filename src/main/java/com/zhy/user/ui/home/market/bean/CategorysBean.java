/*
 * A category with id, name and child list, plus an isCheck flag, the only field with a setter,
 * which MarketLiftClassifyAdapter reads and writes to track the chosen category.
 */
package com.zhy.user.ui.home.market.bean;

import java.util.List;

public class CategorysBean {
    private String id;
    private String name;
    private List<ChildrensBean> childrens;
    private boolean isCheck;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<ChildrensBean> getChildrens() {
        return childrens;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }
}
