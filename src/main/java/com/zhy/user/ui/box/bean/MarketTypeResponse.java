/*
 * A response whose list of MarketTypeBean sits one level down, in data.list. A caller must check
 * getData for null before calling getList.
 */
package com.zhy.user.ui.box.bean;

import com.zhy.user.framework.base.BaseResponse;

import java.util.List;

public class MarketTypeResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<MarketTypeBean> list;

        public List<MarketTypeBean> getList() {
            return list;
        }
    }
}
