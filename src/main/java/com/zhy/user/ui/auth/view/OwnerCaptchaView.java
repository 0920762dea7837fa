/*
 * Callbacks for an owner captcha flow: ownerCaptcha, getCode and checkCode each receive a
 * BaseResponse, and myDetails receives a UserResponse.
 */
package com.zhy.user.ui.auth.view;

import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.framework.base.BaseView;
import com.zhy.user.ui.login.bean.UserResponse;

public interface OwnerCaptchaView extends BaseView {

    void ownerCaptcha(BaseResponse entity);

    void myDetails(UserResponse entity);

    void getCode(BaseResponse response);

    void checkCode(BaseResponse response);
}
