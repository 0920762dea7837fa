/*
 * Callback receiving the response after a complaint submission returns errCode 0.
 */
package com.zhy.user.ui.home.ideabox.view;

import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.framework.base.BaseView;

public interface IdeasBoxView extends BaseView {

    void complaint(BaseResponse mResponse);

}
