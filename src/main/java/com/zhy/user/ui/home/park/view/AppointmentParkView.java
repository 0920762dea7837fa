/*
 * View callback for the appointment parking screen, receiving the shared parking list through
 * setShareParkList.
 */
package com.zhy.user.ui.home.park.view;

import com.zhy.user.framework.base.BaseView;
import com.zhy.user.ui.home.park.bean.ShareParkBean;

import java.util.List;

/**
 * 描述：预约停车
 */

public interface AppointmentParkView extends BaseView {
    void setShareParkList(List<ShareParkBean> beans);
}
