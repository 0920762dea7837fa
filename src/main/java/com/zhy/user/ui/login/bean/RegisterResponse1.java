/*
 * Registration reply that carries the user record and a token. emp is exposed as a public field
 * instead of through a getter.
 */
package com.zhy.user.ui.login.bean;

import com.zhy.user.framework.base.BaseResponse;

public class RegisterResponse1 extends BaseResponse {

    public DvmPhone emp;
    private UserInfo user;
    private String token;

    public UserInfo getUser() {
        return user;
    }

    public String getToken() {
        return token;
    }
}
