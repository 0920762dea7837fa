/*
 * Reply whose MyCommunityBean list MyCommunityPresenter.userOwners passes to its view without any
 * null check.
 */
package com.zhy.user.ui.auth.bean;

import com.zhy.user.framework.base.BaseResponse;

import java.util.List;

public class UserOwnersResponse extends BaseResponse {

    private List<MyCommunityBean> list;

    public List<MyCommunityBean> getList() {
        return list;
    }

    public void setList(List<MyCommunityBean> list) {
        this.list = list;
    }

}
