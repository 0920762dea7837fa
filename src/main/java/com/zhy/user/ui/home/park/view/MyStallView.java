/*
 * View callbacks for parking spot management: the MyStallBean list, no-data signals for delete,
 * open and close, and lockSucc with a list position and a parking_lock value.
 */
package com.zhy.user.ui.home.park.view;

import com.zhy.user.framework.base.BaseView;
import com.zhy.user.ui.home.park.bean.MyStallBean;

import java.util.List;

/**
 * 描述：停车位管理
 */

public interface MyStallView extends BaseView {
    void setList(List<MyStallBean> beans);
    void lockSucc(int position, String parking_lock);
    void openSucc();
    void closeSucc();
    void delSucc();
}
