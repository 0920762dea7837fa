/*
 * Callback contract for the market home screen, which a presenter fills through three separate
 * deliveries: hot products, home categories and banner entries. Nothing here fixes their order.
 */
package com.zhy.user.ui.home.market.view;

import com.zhy.user.framework.base.BaseView;
import com.zhy.user.ui.home.market.bean.HomeBannerBean;
import com.zhy.user.ui.home.market.bean.HomeCategoryBean;
import com.zhy.user.ui.home.market.bean.ProductBean;

import java.util.List;

public interface MarketHomeView extends BaseView {
    void setHotProducts(List<ProductBean> products);

    void getCategory(List<HomeCategoryBean> categorys);

    void bannerList(List<HomeBannerBean> bannerList);

}
