/*
 * Callbacks for owner screens, each receiving one response type: BaseResponse for owner and bill,
 * UserResponse for myDetails and saveInfo, MineCommunityResponse for mineCommunity, and the nested
 * HouseDetailResponse.UserBean for houseDetail.
 */
package com.zhy.user.ui.auth.view;

import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.framework.base.BaseView;
import com.zhy.user.ui.auth.bean.HouseDetailResponse;
import com.zhy.user.ui.auth.bean.MineCommunityResponse;
import com.zhy.user.ui.login.bean.UserResponse;

public interface OwnerView extends BaseView {
    void owner(BaseResponse response);

    void myDetails(UserResponse entity);

    void mineCommunity(MineCommunityResponse response);

    void houseDetail(HouseDetailResponse.UserBean response);

    void bill(BaseResponse response);

    void saveInfo(UserResponse response);
}
