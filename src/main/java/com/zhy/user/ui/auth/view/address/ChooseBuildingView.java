/*
 * Callbacks for choosing a building: buliding receives a BulidingResponse and unit receives a
 * UnitResponse, both delivered to the same screen.
 */
package com.zhy.user.ui.auth.view.address;

import com.zhy.user.framework.base.BaseView;
import com.zhy.user.ui.auth.bean.address.BulidingResponse;
import com.zhy.user.ui.auth.bean.address.UnitResponse;

public interface ChooseBuildingView extends BaseView {
    void buliding(BulidingResponse response);
    void unit(UnitResponse response);
}
