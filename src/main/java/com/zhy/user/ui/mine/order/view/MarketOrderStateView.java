/*
 * Single callback that hands a presenter's list of order state beans to the screen showing them.
 */
package com.zhy.user.ui.mine.order.view;

import com.zhy.user.framework.base.BaseView;
import com.zhy.user.ui.mine.order.bean.MarketOrderStateBean;

import java.util.List;

public interface MarketOrderStateView extends BaseView {
    void setData(List<MarketOrderStateBean> data);
}
