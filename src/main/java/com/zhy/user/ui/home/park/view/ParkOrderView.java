/*
 * View callbacks for parking orders: order details, lock results paired with an order and a
 * parking_lock value, and no-data signals such as mooSucc, cancelParkSucc and autoCancelSucc.
 */
package com.zhy.user.ui.home.park.view;

import com.zhy.user.framework.base.BaseView;
import com.zhy.user.ui.home.park.bean.ParkOrderBean;

/**
 * 描述：停车订单
 */

public interface ParkOrderView extends BaseView {
    void orderInfo(ParkOrderBean bean);
    void mooSucc();
    void lockSucc(ParkOrderBean bean, String parking_lock);
    void cancelParkSucc();
    void autoCancelSucc();
}
