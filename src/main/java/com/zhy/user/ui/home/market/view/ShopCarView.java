/*
 * Callback contract for the shopping-cart screen: it receives the cart's product lines and a
 * signal after a deletion succeeds.
 */
package com.zhy.user.ui.home.market.view;

import com.zhy.user.framework.base.BaseView;
import com.zhy.user.ui.home.market.bean.ProductsOrderBean;

import java.util.List;

public interface ShopCarView extends BaseView {
    void setProducts(List<ProductsOrderBean> products);

    void delSucc();
}
