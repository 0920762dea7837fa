/*
 * Holds the single owner record nested inside the data of an authentication-detail reply.
 */
package com.zhy.user.ui.auth.bean;

public class AuthOwnerinfoBean {

    private OwnerInfoBean owner;

    public OwnerInfoBean getOwner() {
        return owner;
    }

    public void setOwner(OwnerInfoBean owner) {
        this.owner = owner;
    }

}
