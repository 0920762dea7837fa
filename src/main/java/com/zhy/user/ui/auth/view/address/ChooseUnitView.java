/*
 * Callback for choosing a unit, which receives one UnitResponse.
 */
package com.zhy.user.ui.auth.view.address;

import com.zhy.user.framework.base.BaseView;
import com.zhy.user.ui.auth.bean.address.UnitResponse;

public interface ChooseUnitView extends BaseView {
    void unit(UnitResponse response);
}
