/*
 * Screen contract that MessagePresenter calls back with each successful list, delete or detail
 * response, on top of BaseView's toast, dialog and re-login calls.
 */
package com.zhy.user.ui.home.message.view;

import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.framework.base.BaseView;
import com.zhy.user.ui.home.message.bean.SysMessageDetailResponse;
import com.zhy.user.ui.home.message.bean.SysMessageResponse;

public interface MessageView extends BaseView {

    void sysMessage(SysMessageResponse mResponse);

    void deleteSysMessage(BaseResponse mResponse);

    void sysMessageDetail(SysMessageDetailResponse mResponse);
}
