/*
 * Response whose data.info holds one PlaceEntityBean; getData and getInfo return null while
 * nothing has filled them.
 */
package com.zhy.user.ui.home.park.bean;

import com.zhy.user.framework.base.BaseResponse;

public class PlaceEntityResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private PlaceEntityBean info;

        public PlaceEntityBean getInfo() {
            return info;
        }
    }
}
