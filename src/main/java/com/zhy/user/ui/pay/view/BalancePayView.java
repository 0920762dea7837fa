/*
 * Callbacks for a balance-payment screen: balance response, post failure, product and park payment
 * success.
 */
package com.zhy.user.ui.pay.view;

import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.framework.base.BaseView;

public interface BalancePayView extends BaseView {

    void setBalance(BaseResponse mResponse);

    void onPostFail();

    void setProductPaySucc();

    void setParkPaySucc();
}
