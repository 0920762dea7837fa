/*
 * data wraps the IncomeTaxSearchBean list that SearchHistoryAdapter displays; getData() and
 * getList() may each return null.
 */
package com.zhy.user.ui.mine.partner.bean;

import com.zhy.user.framework.base.BaseResponse;

import java.util.List;

public class IncomeTaxSearchResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<IncomeTaxSearchBean> list;

        public List<IncomeTaxSearchBean> getList() {
            return list;
        }
    }
}
