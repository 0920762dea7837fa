/*
 * Carries a UserInfo object under data on top of the base response fields.
 */
package com.zhy.user.ui.home.visitor.bean;

import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.ui.login.bean.UserInfo;

public class TalkbackResponse extends BaseResponse {
    private UserInfo data;

    public UserInfo getData() {
        return data;
    }
}
