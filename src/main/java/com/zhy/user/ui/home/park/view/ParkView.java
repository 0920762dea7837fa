/*
 * View callback for the parking screen, receiving order data as a ParkOrderBean.
 */
package com.zhy.user.ui.home.park.view;

import com.zhy.user.framework.base.BaseView;
import com.zhy.user.ui.home.park.bean.ParkOrderBean;

/**
 * 描述：停车
 */

public interface ParkView extends BaseView {
    void setData(ParkOrderBean bean);
}
