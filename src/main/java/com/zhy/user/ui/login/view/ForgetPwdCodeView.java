/*
 * Screen callback that receives the Getcaptcha3Response of the forgetpwdcode request.
 */
package com.zhy.user.ui.login.view;

import com.zhy.user.framework.base.BaseView;
import com.zhy.user.ui.login.bean.Getcaptcha3Response;

public interface ForgetPwdCodeView extends BaseView {

    void forgetpwdcode(Getcaptcha3Response response);
}
