/*
 * Callbacks through which a presenter hands replies back to the screen: the captcha, bundling,
 * enchashment and trade-password replies. Each method receives the whole response object.
 */
package com.zhy.user.ui.login.view;

import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.framework.base.BaseView;
import com.zhy.user.ui.login.bean.UserResponse;
import com.zhy.user.ui.mine.other.bean.GetCaptcha5Response;
import com.zhy.user.ui.mine.wallet.bean.EnchashmentResponse;

public interface CaptchaLoginView extends BaseView {

    void getCaptcha5(GetCaptcha5Response response);

    void checkCaptcha5(BaseResponse response);

    void qlcaptcha(BaseResponse response);

    void bundling(UserResponse mResponse);

    void enchashment(EnchashmentResponse response);

    void updateTradePassword(BaseResponse response);
}
