/*
 * View callbacks for loan details; setData receives the order from a successful check.
 */
package com.zhy.user.ui.home.loan.view;

import com.zhy.user.framework.base.BaseView;
import com.zhy.user.ui.home.loan.bean.LoanDetailsBean;

public interface LoanDateilsView extends BaseView {
    void setData(LoanDetailsBean bean);
}
