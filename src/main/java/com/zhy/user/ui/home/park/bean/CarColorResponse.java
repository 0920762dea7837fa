/*
 * Car colour list response with the choices under data.list; data and list are null until
 * something fills them.
 */
package com.zhy.user.ui.home.park.bean;

import com.zhy.user.framework.base.BaseResponse;

import java.util.List;

public class CarColorResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<CarColorBean> list;

        public List<CarColorBean> getList() {
            return list;
        }
    }
}
