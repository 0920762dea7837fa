/*
 * A response carrying communityList of CommunityBean, a type resolved from this same package, read
 * through one getter.
 */
package com.zhy.user.ui.auth.bean.address;

import com.zhy.user.framework.base.BaseResponse;

import java.util.List;

public class CommunityResponse extends BaseResponse {

    private List<CommunityBean> communityList;

    public List<CommunityBean> getCommunityList() {
        return communityList;
    }
}
