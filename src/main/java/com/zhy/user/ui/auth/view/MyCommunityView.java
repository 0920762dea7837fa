/*
 * Callbacks for a user's communities: the list arrives as MyCommunityBean items, changeChek
 * receives a BaseResponse, and deleteMineOwner receives a list position.
 */
package com.zhy.user.ui.auth.view;

import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.framework.base.BaseView;
import com.zhy.user.ui.auth.bean.MyCommunityBean;

import java.util.List;

public interface MyCommunityView extends BaseView {
    void userOwners(List<MyCommunityBean> response);

    void changeChek(BaseResponse response);


    void deleteMineOwner(int position);

}
