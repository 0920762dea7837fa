/*
 * View callbacks for the loan type list; setData receives the fetched types.
 */
package com.zhy.user.ui.home.loan.view;

import com.zhy.user.framework.base.BaseView;
import com.zhy.user.ui.home.loan.bean.LoanTypeBean;

import java.util.List;

public interface LoanView extends BaseView {
    void setData(List<LoanTypeBean> list);
}
