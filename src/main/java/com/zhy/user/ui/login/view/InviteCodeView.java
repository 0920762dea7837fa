/*
 * Screen callback that receives the plain BaseResponse of the invitecode request.
 */
package com.zhy.user.ui.login.view;

import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.framework.base.BaseView;

public interface InviteCodeView extends BaseView {

    void invitecode(BaseResponse response);
}
