/*
 * A BaseResponse whose data wraps a HomeBannerBean list; both levels stay null if the payload
 * lacks them.
 */
package com.zhy.user.ui.home.market.bean;

import com.zhy.user.framework.base.BaseResponse;

import java.util.List;

public class HomeBannerResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<HomeBannerBean> list;

        public List<HomeBannerBean> getList() {
            return list;
        }
    }
}
