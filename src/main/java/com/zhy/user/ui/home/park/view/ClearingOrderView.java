/*
 * View callback for parking settlement, receiving the order result as a ParkOrderBean.
 */
package com.zhy.user.ui.home.park.view;

import com.zhy.user.framework.base.BaseView;
import com.zhy.user.ui.home.park.bean.ParkOrderBean;

/**
 * 描述：停车清算
 */

public interface ClearingOrderView extends BaseView {
    void setParkResult(ParkOrderBean bean);
}
