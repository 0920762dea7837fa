/*
 * Callbacks DoorPresenter calls on errCode 0, one for the device-list reply and one for the
 * door-open reply.
 */
package com.zhy.user.ui.home.door.view;

import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.framework.base.BaseView;
import com.zhy.user.ui.home.door.bean.DoorResponse;

/**
 * 门禁
 */

public interface DoorView extends BaseView {
    void devics(DoorResponse mResponse);

    void dooropen(BaseResponse mResponse);
}
