/*
 * Callback for choosing a city; the cities arrive as a list of CityBean.
 */
package com.zhy.user.ui.auth.view.address;

import com.zhy.user.framework.base.BaseView;
import com.zhy.user.ui.auth.bean.address.CityBean;

import java.util.List;

public interface ChooseCityView extends BaseView {
    void citySucc(List<CityBean> response);
}
