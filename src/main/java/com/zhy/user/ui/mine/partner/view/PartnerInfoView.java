/*
 * Callbacks a presenter uses to deliver one partner-info record and report a successful
 * submission.
 */
package com.zhy.user.ui.mine.partner.view;

import com.zhy.user.framework.base.BaseView;
import com.zhy.user.ui.mine.partner.bean.PartnerInfoBean;

public interface PartnerInfoView extends BaseView {
    void setData(PartnerInfoBean data);

    void submitSucc();
}
