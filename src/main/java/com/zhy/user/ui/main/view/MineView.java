/*
 * Declares the view callback that receives the loaded user profile.
 */
package com.zhy.user.ui.main.view;

import com.zhy.user.framework.base.BaseView;
import com.zhy.user.ui.main.bean.UserBean;

public interface MineView extends BaseView{
    void setData(UserBean user);
}
