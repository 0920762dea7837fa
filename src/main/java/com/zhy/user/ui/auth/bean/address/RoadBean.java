/*
 * A Serializable, mutable pair of roadId and roadName; RoadResponse holds a list of these in its
 * areaList field.
 */
package com.zhy.user.ui.auth.bean.address;

import java.io.Serializable;

public class RoadBean implements Serializable {

    private String roadId;
    private String roadName;

    public String getRoadId() {
        return roadId;
    }

    public void setRoadId(String roadId) {
        this.roadId = roadId;
    }

    public String getRoadName() {
        return roadName;
    }

    public void setRoadName(String roadName) {
        this.roadName = roadName;
    }
}
