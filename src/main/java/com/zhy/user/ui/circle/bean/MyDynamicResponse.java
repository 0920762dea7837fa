/*
 * Response for the user's posts: BaseResponse plus a data object whose list holds DynamicBean
 * entries.
 */
package com.zhy.user.ui.circle.bean;

import com.zhy.user.framework.base.BaseResponse;

import java.util.List;

public class MyDynamicResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<DynamicBean> list;

        public List<DynamicBean> getList() {
            return list;
        }
    }
}
