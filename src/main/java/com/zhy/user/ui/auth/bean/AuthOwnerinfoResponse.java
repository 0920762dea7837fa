/*
 * Reply type whose data wraps an owner record; IdentityAuthPresenter checks data for null before
 * it reads the owner.
 */
package com.zhy.user.ui.auth.bean;

import com.zhy.user.framework.base.BaseResponse;

public class AuthOwnerinfoResponse extends BaseResponse {

    private AuthOwnerinfoBean data;

    public AuthOwnerinfoBean getData() {
        return data;
    }

    public void setData(AuthOwnerinfoBean data) {
        this.data = data;
    }

}
