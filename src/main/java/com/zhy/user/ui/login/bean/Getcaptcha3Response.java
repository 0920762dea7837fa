/*
 * Server reply that carries one code string on top of the common BaseResponse fields.
 */
package com.zhy.user.ui.login.bean;

import com.zhy.user.framework.base.BaseResponse;

public class Getcaptcha3Response extends BaseResponse {

    private String code;

    public String getCode() {
        return code;
    }
}
