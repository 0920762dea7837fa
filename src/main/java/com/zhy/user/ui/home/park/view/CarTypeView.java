/*
 * View callback for the car type picker, receiving the CarTypeBean list through setData.
 */
package com.zhy.user.ui.home.park.view;

import com.zhy.user.framework.base.BaseView;
import com.zhy.user.ui.home.park.bean.CarTypeBean;

import java.util.List;

/**
 * 描述：车辆类型
 */

public interface CarTypeView extends BaseView {
    void setData(List<CarTypeBean> beans);

}
