/*
 * Callback contract through which a presenter passes a product list to its screen.
 */
package com.zhy.user.ui.home.market.view;

import com.zhy.user.framework.base.BaseView;
import com.zhy.user.ui.home.market.bean.ProductBean;

import java.util.List;

public interface ProductListView extends BaseView {
    void setData(List<ProductBean> products);
}
