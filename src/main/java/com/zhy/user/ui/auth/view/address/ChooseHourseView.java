/*
 * Callback for choosing a house, which receives one HourseResponse.
 */
package com.zhy.user.ui.auth.view.address;

import com.zhy.user.framework.base.BaseView;
import com.zhy.user.ui.auth.bean.address.HourseResponse;

public interface ChooseHourseView extends BaseView{
    void hourse(HourseResponse response);
}
