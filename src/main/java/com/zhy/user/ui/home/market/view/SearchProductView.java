/*
 * Callback contract for product search: one method receives matching products, the other the
 * search-history entries.
 */
package com.zhy.user.ui.home.market.view;

import com.zhy.user.framework.base.BaseView;
import com.zhy.user.ui.home.market.bean.ProductBean;
import com.zhy.user.ui.home.market.bean.SearchProductBean;

import java.util.List;

public interface SearchProductView extends BaseView {
    void setDate(List<ProductBean> products);

    void searchhistory(List<SearchProductBean> response);
}
