/*
 * View callbacks that deliver a TribuneDetailsResponse.DataBean and ask the view to refresh either
 * its list or its join state.
 */
package com.zhy.user.ui.circle.view;

import com.zhy.user.framework.base.BaseView;
import com.zhy.user.ui.circle.bean.TribuneDetailsResponse;

public interface TribuneDetailsView extends BaseView {
    void setData(TribuneDetailsResponse.DataBean data);

    void refreshList();

    void refreshJoin();
}
