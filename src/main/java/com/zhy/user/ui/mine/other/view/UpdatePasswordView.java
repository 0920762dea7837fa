package com.zhy.user.ui.mine.other.view;

import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.framework.base.BaseView;
import com.zhy.user.ui.mine.other.bean.GetCaptcha5Response;

/**
 * Screen contract for the password screen. It receives the password-change response on success and
 * the verification-code response, which arrives on every code except 2.
 */
public interface UpdatePasswordView extends BaseView {


    /**
     * 修改密码 成功
     *
     */
    void updatePassword(BaseResponse baseResponse);

    /**
     * 获取验证码 成功
     *
     */
    void getCaptcha5(GetCaptcha5Response baseResponse);


}
