/*
 * A read-only record of one shop type's id, icon URL and name; nothing in the class writes the
 * fields.
 */
package com.zhy.user.ui.box.bean;

public class MarketTypeBean {

    private String typeId;
    private String typeIconUrl;
    private String typeName;

    public String getTypeId() {
        return typeId;
    }

    public String getTypeIconUrl() {
        return typeIconUrl;
    }

    public String getTypeName() {
        return typeName;
    }
}
