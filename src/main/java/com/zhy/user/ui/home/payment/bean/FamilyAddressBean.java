/*
 * Holds one family address record with two string ids and the address text. Being Serializable
 * lets it be put in an Intent or Bundle, and PaymentAddressAdapter displays its address.
 */
package com.zhy.user.ui.home.payment.bean;

import java.io.Serializable;

public class FamilyAddressBean implements Serializable{

    private String uf_id;
    private String hn_id;
    private String address;

    public String getUf_id() {
        return uf_id;
    }

    public void setUf_id(String uf_id) {
        this.uf_id = uf_id;
    }

    public String getHn_id() {
        return hn_id;
    }

    public void setHn_id(String hn_id) {
        this.hn_id = hn_id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
