/*
 * Declares the view callbacks HomePresenter uses on success to deliver the home data, the shopping
 * area list and the local life service data.
 */
package com.zhy.user.ui.main.view;

import com.zhy.user.framework.base.BaseView;
import com.zhy.user.ui.home.market.bean.HomeMarketBean;
import com.zhy.user.ui.main.bean.HomeResponse;
import com.zhy.user.ui.main.bean.LifeServerBean;

import java.util.List;

public interface HomeView extends BaseView {
    void homeSucc(HomeResponse bean);

    void setMarket(List<HomeMarketBean> list);

    void setLifeServer(LifeServerBean data);
}
