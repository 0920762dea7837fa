/*
 * Callbacks for an identity check: owner() carries no data, and authOwnerinfo receives an
 * OwnerInfoBean.
 */
package com.zhy.user.ui.auth.view;

import com.zhy.user.framework.base.BaseView;
import com.zhy.user.ui.auth.bean.OwnerInfoBean;

public interface IdentityAuthView extends BaseView {

    void owner();

    void authOwnerinfo(OwnerInfoBean response);
}
