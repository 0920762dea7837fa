/*
 * Lets a presenter hand the talkback screen the loaded user info.
 */
package com.zhy.user.ui.home.visitor.view;

import com.zhy.user.framework.base.BaseView;
import com.zhy.user.ui.login.bean.UserInfo;

public interface TalkbackView extends BaseView {
    void setData(UserInfo userInfo);
}
