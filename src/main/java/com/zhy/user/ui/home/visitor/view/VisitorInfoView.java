/*
 * Callbacks that VisitorInfoPresenter drives: loaded details, approval done, and duration saved.
 */
package com.zhy.user.ui.home.visitor.view;

import com.zhy.user.framework.base.BaseView;
import com.zhy.user.ui.home.visitor.bean.VisitorDateilsBean;

public interface VisitorInfoView extends BaseView {
    void setData(VisitorDateilsBean date);

    void consent();

    void saveSucc();
}
