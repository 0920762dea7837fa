/*
 * Wraps a nested UserBean holding money and orderNum strings. The nested type only shares its name
 * with com.zhy.user.ui.main.bean.UserBean and is a separate class.
 */
package com.zhy.user.ui.mine.applyfor.bean;

import com.zhy.user.framework.base.BaseResponse;

public class DepositResponse extends BaseResponse {

    private UserBean user;

    public UserBean getUser() {
        return user;
    }

    public static class UserBean {

        private String money;
        private String orderNum;

        public String getMoney() {
            return money;
        }

        public String getOrderNum() {
            return orderNum;
        }
    }
}
