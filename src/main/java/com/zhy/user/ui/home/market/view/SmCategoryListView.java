/*
 * Callback contract that receives the product list for a category listing screen.
 */
package com.zhy.user.ui.home.market.view;

import com.zhy.user.framework.base.BaseView;
import com.zhy.user.ui.home.market.bean.ProductBean;

import java.util.List;

public interface SmCategoryListView extends BaseView {
    void setData(List<ProductBean> data);
}
