/*
 * A BaseResponse whose data object wraps the LoanTypeBean list; both data and typeList stay null
 * if the payload lacks them.
 */
package com.zhy.user.ui.home.loan.bean;

import com.zhy.user.framework.base.BaseResponse;

import java.util.List;

public class LoanTypeResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<LoanTypeBean> typeList;

        public List<LoanTypeBean> getTypeList() {
            return typeList;
        }
    }
}
