/*
 * Callbacks for a market order detail screen: the loaded detail bean, plus cancel, delete and
 * finish results.
 */
package com.zhy.user.ui.mine.order.view;

import com.zhy.user.framework.base.BaseView;
import com.zhy.user.ui.mine.order.bean.OrderDetailBean;

public interface MarketOrderView extends BaseView {
    //订单详情
    void orderDetail(OrderDetailBean data);

    //订单取消成功
    void productCancelSucc();

    //订单删除成功
    void productDelSucc();

    //订单完成
    void productFinish();
}
