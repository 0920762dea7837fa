/*
 * An immutable pair of an area id and name. The constructor sets both once, and the getters keep
 * the underscored field names.
 */
package com.zhy.user.ui.auth.bean.address;

public class AreaBean {

    private String area_id;
    private String area_name;

    public AreaBean(String area_id, String area_name) {
        this.area_id = area_id;
        this.area_name = area_name;
    }

    public String getArea_id() {
        return area_id;
    }

    public String getArea_name() {
        return area_name;
    }
}
