/*
 * Receives the EnchashmentResponse from WithdrawPwdPresenter when its errCode is 0.
 */
package com.zhy.user.ui.mine.wallet.view;

import com.zhy.user.framework.base.BaseView;
import com.zhy.user.ui.mine.wallet.bean.EnchashmentResponse;

public interface WithdrawPwdView extends BaseView {
    void enchashment(EnchashmentResponse data);
}
