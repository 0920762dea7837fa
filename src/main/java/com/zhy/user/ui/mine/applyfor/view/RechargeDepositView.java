/*
 * Callback that passes the user's deposit data to a deposit-recharge screen.
 */
package com.zhy.user.ui.mine.applyfor.view;

import com.zhy.user.framework.base.BaseView;
import com.zhy.user.ui.mine.applyfor.bean.DepositResponse;

public interface RechargeDepositView extends BaseView {
    void deposit(DepositResponse.UserBean response);
}
