/*
 * View callbacks for an appointment screen: setEntity delivers a PlaceEntityBean, and camcel is a
 * callback with no arguments.
 */
package com.zhy.user.ui.home.park.view;

import com.zhy.user.framework.base.BaseView;
import com.zhy.user.ui.home.park.bean.PlaceEntityBean;

/**
 * 描述：预约停车
 */

public interface AppointmentView extends BaseView {
    void setEntity(PlaceEntityBean entity);
    void camcel();
}
