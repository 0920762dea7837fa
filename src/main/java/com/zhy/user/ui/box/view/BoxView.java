package com.zhy.user.ui.box.view;

import com.zhy.user.framework.base.BaseView;
import com.zhy.user.ui.box.bean.MarketTypeBean;

import java.util.List;

public interface BoxView extends BaseView {

    /**
     * The shop types; null when the request failed.
     */
    void setData(List<MarketTypeBean> list);
}
