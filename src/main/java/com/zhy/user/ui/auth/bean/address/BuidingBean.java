/*
 * A Serializable, mutable pair of a building id and name with plain getters and setters, so it can
 * travel as a Serializable value such as an Intent extra.
 */
package com.zhy.user.ui.auth.bean.address;

import java.io.Serializable;

public class BuidingBean implements Serializable {

    private String building_id;
    private String building_name;

    public String getBuilding_id() {
        return building_id;
    }

    public void setBuilding_id(String building_id) {
        this.building_id = building_id;
    }

    public String getBuilding_name() {
        return building_name;
    }

    public void setBuilding_name(String building_name) {
        this.building_name = building_name;
    }
}
