/*
 * Callbacks through which a presenter hands its screen two lists: search-history entries and
 * income-tax entries.
 */
package com.zhy.user.ui.mine.partner.view;

import com.zhy.user.framework.base.BaseView;
import com.zhy.user.ui.mine.partner.bean.IncomeTaxBean;
import com.zhy.user.ui.mine.partner.bean.IncomeTaxSearchBean;

import java.util.List;

public interface IncomeTaxView extends BaseView {

    void setHistory(List<IncomeTaxSearchBean> data);

    void setData(List<IncomeTaxBean> data);
}
