/*
 * Callbacks for a deposit screen: the user's deposit data and the full deposit response.
 */
package com.zhy.user.ui.mine.applyfor.view;

import com.zhy.user.framework.base.BaseView;
import com.zhy.user.ui.mine.applyfor.bean.DepositResponse;

public interface DepositView extends BaseView {
    void getDeposit(DepositResponse.UserBean response);

    void reback(DepositResponse response);
}
