/*
 * Lets a presenter tell the visit-application screen its submission succeeded.
 */
package com.zhy.user.ui.home.visitor.view;

import com.zhy.user.framework.base.BaseView;

public interface ToApplyVisitView extends BaseView {

    void submitSucc();
}
