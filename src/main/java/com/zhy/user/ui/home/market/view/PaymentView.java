/*
 * Callback contract that receives payment-record entries, typed with the list bean nested in the
 * record response.
 */
package com.zhy.user.ui.home.market.view;

import com.zhy.user.framework.base.BaseView;
import com.zhy.user.ui.home.payment.bean.PaymentRecordResponse;

import java.util.List;

public interface PaymentView extends BaseView {
    void payment(List<PaymentRecordResponse.PaymentListBean> paymentRecord);
}
