/*
 * Single view callback invoked once a publish request has succeeded.
 */
package com.zhy.user.ui.circle.view;

import com.zhy.user.framework.base.BaseView;

public interface PublishNewsView extends BaseView {
    void publishSucc();
}
