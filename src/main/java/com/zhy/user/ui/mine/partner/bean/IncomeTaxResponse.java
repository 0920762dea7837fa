/*
 * data wraps a list of IncomeTaxBean entries; getData() and getList() may each return null.
 */
package com.zhy.user.ui.mine.partner.bean;

import com.zhy.user.framework.base.BaseResponse;

import java.util.List;

public class IncomeTaxResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<IncomeTaxBean> list;

        public List<IncomeTaxBean> getList() {
            return list;
        }
    }
}
