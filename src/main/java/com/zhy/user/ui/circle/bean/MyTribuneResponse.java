/*
 * Response for the user's tribunes ('我的圈子'). BaseResponse supplies the status fields, and data
 * carries two TribuneBean lists, usertribune and recommtribune.
 */
package com.zhy.user.ui.circle.bean;

import com.zhy.user.framework.base.BaseResponse;

import java.util.List;

/**
 * 我的圈子
 */

public class MyTribuneResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * MyTribunePresenter reads both lists from this holder and passes them together to its view,
     * and nothing here guarantees that either list is non-null.
     */
    public static class DataBean {
        private List<TribuneBean> usertribune;
        private List<TribuneBean> recommtribune;

        public List<TribuneBean> getUsertribune() {
            return usertribune;
        }

        public void setUsertribune(List<TribuneBean> usertribune) {
            this.usertribune = usertribune;
        }

        public List<TribuneBean> getRecommtribune() {
            return recommtribune;
        }

        public void setRecommtribune(List<TribuneBean> recommtribune) {
            this.recommtribune = recommtribune;
        }
    }
}
