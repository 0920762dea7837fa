/*
 * Callback a product-collection screen implements to receive one page of collected products.
 */
package com.zhy.user.ui.mine.collect.view;

import com.zhy.user.framework.base.BaseView;
import com.zhy.user.ui.home.market.bean.ProductBean;

import java.util.List;

public interface ProductCollectView extends BaseView{
    void setList(List<ProductBean> list);
}
