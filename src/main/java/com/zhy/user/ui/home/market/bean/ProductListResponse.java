/*
 * Product list response with the products under data.list; both data and list are null until
 * something fills them.
 */
package com.zhy.user.ui.home.market.bean;

import com.zhy.user.framework.base.BaseResponse;

import java.util.List;

public class ProductListResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ProductBean> list;

        public List<ProductBean> getList() {
            return list;
        }
    }
}
