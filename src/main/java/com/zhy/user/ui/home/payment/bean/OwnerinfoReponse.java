/*
 * Response whose data.isowner is a String flag; compare it with equals and expect null while it is
 * unfilled.
 */
package com.zhy.user.ui.home.payment.bean;

import com.zhy.user.framework.base.BaseResponse;

public class OwnerinfoReponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String isowner;

        public String getIsowner() {
            return isowner;
        }
    }
}
