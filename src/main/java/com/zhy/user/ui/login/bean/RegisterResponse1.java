package com.zhy.user.ui.login.bean;

import com.zhy.user.framework.base.BaseResponse;

public class RegisterResponse1 extends BaseResponse {

    public DvmPhone emp;
    private UserInfo user;

    public UserInfo getUser() {
        return user;
    }
}
