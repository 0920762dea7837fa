/*
 * Implemented by the screen RechargeRecordPresenter drives; rechargeRecord is called only on
 * errCode 0.
 */
package com.zhy.user.ui.mine.wallet.view;

import com.zhy.user.framework.base.BaseView;
import com.zhy.user.ui.mine.wallet.bean.RechargeRecordResponse;

public interface RechargeRecordView extends BaseView {
    void rechargeRecord(RechargeRecordResponse data);
}
