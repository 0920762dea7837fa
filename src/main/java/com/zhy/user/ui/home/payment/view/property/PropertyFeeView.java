/*
 * Screen contract for PropertyFeePresenter: setData gets the full fee response, and submitSucc
 * gets only the user part after a successful payment insert.
 */
package com.zhy.user.ui.home.payment.view.property;

import com.zhy.user.framework.base.BaseView;
import com.zhy.user.ui.home.payment.bean.InsertPaymentResponse;
import com.zhy.user.ui.home.payment.bean.PropertyFeeResponse;

public interface PropertyFeeView extends BaseView{
    void setData(PropertyFeeResponse mData);
    void submitSucc(InsertPaymentResponse.UserBean user);
}
