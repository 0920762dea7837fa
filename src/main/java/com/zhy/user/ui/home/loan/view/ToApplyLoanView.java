/*
 * Callback the presenter invokes when a loan application returns errCode 0.
 */
package com.zhy.user.ui.home.loan.view;

import com.zhy.user.framework.base.BaseView;

public interface ToApplyLoanView extends BaseView {
    void submitSucc();
}
