package com.zhy.user.ui.circle.bean;

import com.zhy.user.framework.base.BaseResponse;

import java.util.List;

/**
 * Response for report reasons: BaseResponse plus a data object whose list holds ReportTypeBean
 * entries.
 */
public class ReportTypeResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ReportTypeBean> list;

        public List<ReportTypeBean> getList() {
            return list;
        }
    }
}
