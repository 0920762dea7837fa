/*
 * Screen callbacks for a finished login, one for the normal path and one for third-party login.
 * Both receive a UserResponse.
 */
package com.zhy.user.ui.login.view;

import com.zhy.user.framework.base.BaseView;
import com.zhy.user.ui.login.bean.UserResponse;

public interface LoginView extends BaseView {

    void loginSucc(UserResponse mResponse);

    void thirdLoginSucc(UserResponse mResponse);
}
