/*
 * Screen callback for the auto-open setting once the server accepts it.
 */
package com.zhy.user.ui.home.door.view;

import com.zhy.user.framework.base.BaseView;

public interface DoorSettingView extends BaseView {
    void updateAuto(int door);
}
