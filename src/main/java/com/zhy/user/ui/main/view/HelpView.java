/*
 * Declares the view callback that receives a successful rescue help response.
 */
package com.zhy.user.ui.main.view;

import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.framework.base.BaseView;

public interface HelpView  extends BaseView{
    void help(BaseResponse bean);
}
