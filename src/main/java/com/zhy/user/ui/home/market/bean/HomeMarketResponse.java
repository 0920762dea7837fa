/*
 * A BaseResponse whose data wraps the HomeMarketBean shop list, each shop carrying its own product
 * previews.
 */
package com.zhy.user.ui.home.market.bean;

import com.zhy.user.framework.base.BaseResponse;

import java.util.List;

public class HomeMarketResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<HomeMarketBean> list;

        public List<HomeMarketBean> getList() {
            return list;
        }
    }
}
