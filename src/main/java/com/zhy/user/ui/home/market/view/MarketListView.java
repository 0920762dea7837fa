/*
 * Callback contract receiving a market list along with a response string passed in the same call.
 */
package com.zhy.user.ui.home.market.view;

import com.zhy.user.framework.base.BaseView;
import com.zhy.user.ui.home.market.bean.MarketBean;

import java.util.List;

public interface MarketListView extends BaseView {
    void setData(String responseStr, List<MarketBean> market);
}
