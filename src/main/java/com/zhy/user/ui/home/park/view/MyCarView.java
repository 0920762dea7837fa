/*
 * View callbacks for the my-vehicles screen: a CarInfoBean list, a delete success signal with no
 * data, and one ParkOrderBean through setData.
 */
package com.zhy.user.ui.home.park.view;

import com.zhy.user.framework.base.BaseView;
import com.zhy.user.ui.home.park.bean.CarInfoBean;
import com.zhy.user.ui.home.park.bean.ParkOrderBean;

import java.util.List;

/**
 * 描述：我的车辆
 */

public interface MyCarView extends BaseView {
    void setList(List<CarInfoBean> carInfoBeans);
    void delSucc();
    void setData(ParkOrderBean bean);
}
