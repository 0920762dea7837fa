/*
 * View callbacks: one delivers a MyDynamicResponse.DataBean payload, the other signals a
 * successful delete.
 */
package com.zhy.user.ui.circle.view;

import com.zhy.user.framework.base.BaseView;
import com.zhy.user.ui.circle.bean.MyDynamicResponse;

public interface MyDynamicView extends BaseView {

    void setDate(MyDynamicResponse.DataBean data);

    void delSucc();
}
