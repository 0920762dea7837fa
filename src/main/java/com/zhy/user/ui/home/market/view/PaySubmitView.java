/*
 * Callback contract for a payment-submission screen; a product payment result, a WeChat result and
 * an Alipay result string each arrive through their own method.
 */
package com.zhy.user.ui.home.market.view;

import com.zhy.user.framework.base.BaseView;
import com.zhy.user.ui.home.market.bean.WXPayBean;
import com.zhy.user.ui.pay.bean.WechaetBean;

public interface PaySubmitView extends BaseView {
    void setProductPaySucc(String payResult, WXPayBean weChatResult);

    void setWechatResult(WechaetBean weChatResult);

    void setAlipayResult(String aliPayResult);
}
