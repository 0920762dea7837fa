/*
 * Callback contract for an order-confirmation screen: one method receives the product lines to
 * show, the other the created order after submitting.
 */
package com.zhy.user.ui.home.market.view;

import com.zhy.user.framework.base.BaseView;
import com.zhy.user.ui.home.market.bean.OrderInfoBean;
import com.zhy.user.ui.home.market.bean.ProductsOrderBean;

import java.util.List;

public interface ConfirmOrderView extends BaseView {
    void setData(List<ProductsOrderBean> productsList);

    void submitSucc(OrderInfoBean orderInfoBean);
}
