/*
 * Callbacks through which a presenter hands parking, repair and product order lists to one screen
 * and reports cancel, delete and finish results; the last three share their names with the market
 * order view's methods.
 */
package com.zhy.user.ui.mine.order.view;

import com.zhy.user.framework.base.BaseView;
import com.zhy.user.ui.mine.order.bean.ParkOrderBean;
import com.zhy.user.ui.mine.order.bean.ProductsOderBean;
import com.zhy.user.ui.mine.order.bean.RepaidOrdersBean;

import java.util.List;

public interface OrderView extends BaseView {
    void parkList(List<ParkOrderBean> data);

    void cancelParkSucc();

    void repairOrders(List<RepaidOrdersBean> data);

    void productList(List<ProductsOderBean> data);

    void cancleOrder();

    void deleteOrder();

    //订单取消成功
    void productCancelSucc();

    //订单删除成功
    void productDelSucc();

    //订单完成
    void productFinish();
}
