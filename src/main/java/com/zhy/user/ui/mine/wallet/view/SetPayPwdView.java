/*
 * Receives SetPayPwdRresenter outcomes: success, errCode 1 through pwdRepetition, other errors
 * through onPostFail.
 */
package com.zhy.user.ui.mine.wallet.view;

import com.zhy.user.framework.base.BaseView;

public interface SetPayPwdView extends BaseView {
    void updateTradePassword();

    void pwdRepetition(String msg);

    void onPostFail(String msg);
}
