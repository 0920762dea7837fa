/*
 * Screen callbacks for registration: invitecode receives a RegisterResponse1, and updatePassword
 * receives a plain BaseResponse.
 */
package com.zhy.user.ui.login.view;

import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.framework.base.BaseView;
import com.zhy.user.ui.login.bean.RegisterResponse1;

public interface RegistView extends BaseView {

    void invitecode(RegisterResponse1 response);

    void updatePassword(BaseResponse response);
}
