/*
 * Callbacks for the people of a house: hoursePeoples receives a HoursePeoplesResponse, and
 * deleteOwner receives a BaseResponse.
 */
package com.zhy.user.ui.auth.view;

import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.framework.base.BaseView;
import com.zhy.user.ui.auth.bean.HoursePeoplesResponse;

public interface UserOwnersView extends BaseView {

    void hoursePeoples(HoursePeoplesResponse response);
    void deleteOwner(BaseResponse response);
}
