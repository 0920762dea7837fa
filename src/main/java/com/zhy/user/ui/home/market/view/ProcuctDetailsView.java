/*
 * Callback contract for a product-detail screen: the product, an id string when setFlowSucc
 * succeeds, and a bare add-success signal.
 */
package com.zhy.user.ui.home.market.view;

import com.zhy.user.framework.base.BaseView;
import com.zhy.user.ui.home.market.bean.ProductBean;

public interface ProcuctDetailsView extends BaseView {

    void setData(ProductBean product);

    void setFlowSucc(String favShopId);

    void addSucc();
}
