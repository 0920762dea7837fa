/*
 * View callback for the car colour picker, receiving the loaded CarColorBean list through setData.
 */
package com.zhy.user.ui.home.park.view;

import com.zhy.user.framework.base.BaseView;
import com.zhy.user.ui.home.park.bean.CarColorBean;

import java.util.List;

/**
 * 描述：车辆颜色
 */

public interface CarColorView extends BaseView {
    void setData(List<CarColorBean> beans);

}
