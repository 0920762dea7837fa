/*
 * View callback for vehicle authentication; authSucc carries no data.
 */
package com.zhy.user.ui.home.park.view;

import com.zhy.user.framework.base.BaseView;

/**
 * 描述：认证车辆
 */

public interface AuthenticationView extends BaseView {
    void authSucc();
}
