/*
 * Captcha callbacks: getCaptcha5 gets a plain string, while checkCaptcha5 gets a BaseResponse.
 */
package com.zhy.user.ui.mine.wallet.view;

import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.framework.base.BaseView;

public interface CaptchaView extends BaseView {
    void getCaptcha5(String data);

    void checkCaptcha5(BaseResponse data);
}
