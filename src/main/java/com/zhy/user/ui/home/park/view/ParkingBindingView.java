/*
 * View callbacks used by ParkingBindingPresenter: addSucc after a save with errCode 0, and setData
 * with the owner record and its time list from the detail request.
 */
package com.zhy.user.ui.home.park.view;

import com.zhy.user.framework.base.BaseView;
import com.zhy.user.ui.home.park.bean.ParkingOwnerBean;
import com.zhy.user.ui.home.park.bean.ParkingTimeBean;

import java.util.List;

/**
 * 描述：停车位
 */

public interface ParkingBindingView extends BaseView {
    void addSucc();
    void setData(ParkingOwnerBean parkingOwner, List<ParkingTimeBean> dataList);
}
