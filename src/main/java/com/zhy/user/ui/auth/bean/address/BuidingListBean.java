/*
 * Groups two lists of BuidingBean, dlist and glist, which a BulidingResponse carries as its
 * buildList; either list is null until set.
 */
package com.zhy.user.ui.auth.bean.address;

import java.util.List;

public class BuidingListBean {

    private List<BuidingBean> dlist;
    private List<BuidingBean> glist;

    public List<BuidingBean> getDlist() {
        return dlist;
    }

    public void setDlist(List<BuidingBean> dlist) {
        this.dlist = dlist;
    }

    public List<BuidingBean> getGlist() {
        return glist;
    }

    public void setGlist(List<BuidingBean> glist) {
        this.glist = glist;
    }

}
