/*
 * Login-type reply that holds the user record, the token, the is_bunding string and an address
 * entity, with emp as a public field. LoginView and CaptchaLoginView.bundling receive it.
 */
package com.zhy.user.ui.login.bean;

import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.ui.auth.bean.AddressEntityBean;

public class UserResponse extends BaseResponse {

    public DvmPhone emp;
    private UserInfo user;
    private String token;
    private String is_bunding;
    private AddressEntityBean addressEntity;

    public UserInfo getUser() {
        return user;
    }

    public String getToken() {
        return token;
    }

    public String getIs_bunding() {
        return is_bunding;
    }

    public AddressEntityBean getAddressEntity() {
        return addressEntity;
    }
}
