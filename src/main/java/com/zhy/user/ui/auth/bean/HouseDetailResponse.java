/*
 * A response type that carries one nested UserBean holding three read-only text values: address,
 * registerName and phone. Nothing in it writes the fields, so they stay null until code outside
 * the class fills them.
 */
package com.zhy.user.ui.auth.bean;

import com.zhy.user.framework.base.BaseResponse;

public class HouseDetailResponse extends BaseResponse {

    private UserBean user;

    public UserBean getUser() {
        return user;
    }

    public static class UserBean {

        private String address;
        private String registerName;
        private String phone;

        public String getAddress() {
            return address;
        }

        public String getRegisterName() {
            return registerName;
        }

        public String getPhone() {
            return phone;
        }
    }
}
