/*
 * View callbacks that signal a successful join and deliver two TribuneBean lists at once, joined
 * and managed.
 */
package com.zhy.user.ui.circle.view;

import com.zhy.user.framework.base.BaseView;
import com.zhy.user.ui.circle.bean.TribuneBean;

import java.util.List;

public interface MyTribuneView extends BaseView {
    void joinSucc();

    void setDate(List<TribuneBean> joined, List<TribuneBean> manage);
}
