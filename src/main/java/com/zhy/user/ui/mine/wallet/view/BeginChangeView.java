/*
 * Single callback through which a view receives a parsed BeginChangeResponse.
 */
package com.zhy.user.ui.mine.wallet.view;

import com.zhy.user.framework.base.BaseView;
import com.zhy.user.ui.mine.wallet.bean.BeginChangeResponse;

public interface BeginChangeView extends BaseView {
    void beginChange(BeginChangeResponse data);
}
