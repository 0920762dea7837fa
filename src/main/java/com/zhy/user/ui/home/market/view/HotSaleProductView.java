/*
 * Callback contract that receives hot-sale products for display and a bare signal after an add
 * succeeds.
 */
package com.zhy.user.ui.home.market.view;

import com.zhy.user.framework.base.BaseView;
import com.zhy.user.ui.home.market.bean.ProductBean;

import java.util.List;

public interface HotSaleProductView extends BaseView {
    void setHotProducts(List<ProductBean> products);

    void addSucc();
}
