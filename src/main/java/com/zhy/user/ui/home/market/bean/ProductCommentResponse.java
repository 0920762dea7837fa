/*
 * Comment query response in which data wraps the comment counts and the comment list.
 */
package com.zhy.user.ui.home.market.bean;

import com.zhy.user.framework.base.BaseResponse;

import java.util.List;

public class ProductCommentResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * getData, getCommentNum and getList each return null while nothing has filled them, so check
     * every level before reading.
     */
    public static class DataBean {
        private ProductCommentNumBean commentNum;
        private List<ProductCommentBean> list;

        public ProductCommentNumBean getCommentNum() {
            return commentNum;
        }

        public List<ProductCommentBean> getList() {
            return list;
        }
    }
}
