/*
 * Wraps a nested UserBean whose only field is a code string; getUser() may return null, so check
 * it before calling getCode().
 */
package com.zhy.user.ui.mine.other.bean;

import com.zhy.user.framework.base.BaseResponse;

public class GetCaptcha5Response extends BaseResponse {

    private UserBean user;

    public UserBean getUser() {
        return user;
    }

    public static class UserBean {
        private String code;

        public String getCode() {
            return code;
        }
    }
}
