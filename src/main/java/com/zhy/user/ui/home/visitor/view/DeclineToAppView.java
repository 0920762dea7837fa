/*
 * Lets a presenter tell the decline screen that its submission succeeded.
 */
package com.zhy.user.ui.home.visitor.view;

import com.zhy.user.framework.base.BaseView;

public interface DeclineToAppView extends BaseView {
    void submitSucc();
}
