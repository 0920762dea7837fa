/*
 * Callback through which a presenter delivers one partner-state record to its screen.
 */
package com.zhy.user.ui.mine.partner.view;

import com.zhy.user.framework.base.BaseView;
import com.zhy.user.ui.mine.partner.bean.PartnerStateBean;

public interface PartnerStateView extends BaseView {

    void setData(PartnerStateBean data);

}
