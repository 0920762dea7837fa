/*
 * Screen contract adding a single no-argument success callback to BaseView.
 */
package com.zhy.user.ui.home.payment.view;

import com.zhy.user.framework.base.BaseView;

public interface AddFamilyView extends BaseView{
    void succ();
}
