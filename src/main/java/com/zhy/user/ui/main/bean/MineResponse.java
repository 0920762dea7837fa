/*
 * Adds a single UserBean to BaseResponse; getUser returns null when none was set.
 */
package com.zhy.user.ui.main.bean;

import com.zhy.user.framework.base.BaseResponse;

public class MineResponse extends BaseResponse {

    private UserBean user;

    public UserBean getUser() {
        return user;
    }
}
