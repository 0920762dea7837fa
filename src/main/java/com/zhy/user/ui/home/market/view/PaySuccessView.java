/*
 * Callback contract for the payment-success screen, covering results from different payment flows:
 * a product payment result, a parking order, a paid-order detail and an item detail. An
 * implementing screen has to define all four methods, even when it only shows one flow's result.
 */
package com.zhy.user.ui.home.market.view;

import com.zhy.user.framework.base.BaseView;
import com.zhy.user.ui.home.market.bean.PayResultBean;
import com.zhy.user.ui.home.park.bean.ParkOrderBean;
import com.zhy.user.ui.home.payment.bean.ItemDetailResponse;
import com.zhy.user.ui.home.payment.bean.PaySuccessResponse;

/**
 * 支付成功页面接口
 */
public interface PaySuccessView extends BaseView {
    void setProductResult(PayResultBean payResult);

    void setParkResult(ParkOrderBean parkOrderBean);

    void payOrderDetail(PaySuccessResponse paySuccessResponse);

    void itemDetail(ItemDetailResponse itemDetailResponse);

}
