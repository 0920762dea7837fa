/*
 * Wraps a server reply that adds a list of address entries to the status fields from BaseResponse;
 * the list stays null until set.
 */
package com.zhy.user.ui.auth.bean;

import com.zhy.user.framework.base.BaseResponse;

import java.util.List;

public class AddressEntityResponse extends BaseResponse {

    private List<AddressEntityBean> addressEntity;

    public List<AddressEntityBean> getAddressEntity() {
        return addressEntity;
    }

    public void setAddressEntity(List<AddressEntityBean> addressEntity) {
        this.addressEntity = addressEntity;
    }

}
