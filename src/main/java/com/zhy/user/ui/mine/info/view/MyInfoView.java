/*
 * Success callbacks for MyInfoPresenter: the fetched user with an address, the avatar upload
 * reply, and the saved name, mobile and sex.
 */
package com.zhy.user.ui.mine.info.view;

import com.zhy.user.framework.base.BaseView;
import com.zhy.user.ui.auth.bean.AddressEntityBean;
import com.zhy.user.ui.login.bean.UserInfo;
import com.zhy.user.ui.mine.info.bean.MyInfoResponse;

public interface MyInfoView extends BaseView {


    void setData(UserInfo user, AddressEntityBean addressEntity);

    void uploadAvatar(MyInfoResponse mResponse);

    void updateUserInfo(String nickName, String mobile, String sex);
}
