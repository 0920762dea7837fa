/*
 * Recommended goods response whose data is a bare list, not wrapped in an object, of items with a
 * product id, name, image URL and price.
 */
package com.zhy.user.ui.home.market.bean;

import com.zhy.user.framework.base.BaseResponse;

import java.util.List;

public class RecommendGoodsResponse extends BaseResponse {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String productId;
        private String productName;
        private String imgUrl;
        /**
         * The price is a String, so parse it before doing any arithmetic with it.
         */
        private String price;

        public String getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getPrice() {
            return price;
        }
    }
}
