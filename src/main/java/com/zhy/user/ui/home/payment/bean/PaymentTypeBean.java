/*
 * Holds one payment type entry for display: an int icon, a type name and a content text. It also
 * has a boolean add flag that the caller sets through setAdd.
 */
package com.zhy.user.ui.home.payment.bean;

public class PaymentTypeBean {
    private int typeIcon;
    private String typeName;
    private String content;
    private boolean add;

    public int getTypeIcon() {
        return typeIcon;
    }

    public void setTypeIcon(int typeIcon) {
        this.typeIcon = typeIcon;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getContent() {
        return content;
    }

    public void setAdd(boolean add) {
        this.add = add;
    }
}
