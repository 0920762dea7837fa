/*
 * Serializable, read-only address record with an id, contact name and phone, and service and
 * detail address strings; it can go into an Intent or Bundle as an extra.
 */
package com.zhy.user.ui.auth.bean;

import java.io.Serializable;

public class AddressEntityBean implements Serializable {

    private String uaId;
    private String userName;
    private String userPhone;
    private String serviceAddress;
    private String detailAddress;

    public String getUaId() {
        return uaId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getServiceAddress() {
        return serviceAddress;
    }

    public String getDetailAddress() {
        return detailAddress;
    }
}
