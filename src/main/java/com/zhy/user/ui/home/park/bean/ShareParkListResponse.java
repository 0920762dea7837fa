/*
 * Shared space list response with ShareParkBean entries under data.list; data and list are null
 * until something fills them.
 */
package com.zhy.user.ui.home.park.bean;

import com.zhy.user.framework.base.BaseResponse;

import java.util.List;

public class ShareParkListResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ShareParkBean> list;

        public List<ShareParkBean> getList() {
            return list;
        }
    }
}
