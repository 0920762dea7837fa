/*
 * Adds one nested value to the base response: an order number, which callers read as
 * getUser().getOrderNum().
 */
package com.zhy.user.ui.home.telephonefare.bean;

import com.zhy.user.framework.base.BaseResponse;

public class InsertRechargePhoneResponse extends BaseResponse {
    private UserBean user;

    public UserBean getUser() {
        return user;
    }

    public static class UserBean {
        private String orderNum;

        public String getOrderNum() {
            return orderNum;
        }
    }
}
