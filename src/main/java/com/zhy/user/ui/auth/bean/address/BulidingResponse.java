/*
 * Reply that pairs a BuidingListBean with a community_id string, both null until set, on top of
 * the status fields inherited from BaseResponse.
 */
package com.zhy.user.ui.auth.bean.address;

import com.zhy.user.framework.base.BaseResponse;

public class BulidingResponse extends BaseResponse {

    private BuidingListBean buildList;
    private String community_id;

    public BuidingListBean getBuildList() {
        return buildList;
    }

    public void setBuildList(BuidingListBean buildList) {
        this.buildList = buildList;
    }

    public String getCommunity_id() {
        return community_id;
    }

    public void setCommunity_id(String community_id) {
        this.community_id = community_id;
    }

}
