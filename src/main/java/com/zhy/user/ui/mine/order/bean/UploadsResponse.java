/*
 * data wraps a list of URL strings; getData() and getUrls() may each return null when the fields
 * are absent.
 */
package com.zhy.user.ui.mine.order.bean;

import com.zhy.user.framework.base.BaseResponse;

import java.util.List;

public class UploadsResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<String> urls;

        public List<String> getUrls() {
            return urls;
        }
    }
}
