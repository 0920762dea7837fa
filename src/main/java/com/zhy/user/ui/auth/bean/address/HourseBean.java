/*
 * A Serializable, mutable pair of hnId and hnName. Here hnId is a String, while MyCommunityBean
 * keeps its hnId as an int.
 */
package com.zhy.user.ui.auth.bean.address;

import java.io.Serializable;

public class HourseBean implements Serializable {

    private String hnId;
    private String hnName;

    public String getHnId() {
        return hnId;
    }

    public void setHnId(String hnId) {
        this.hnId = hnId;
    }

    public String getHnName() {
        return hnName;
    }

    public void setHnName(String hnName) {
        this.hnName = hnName;
    }
}
