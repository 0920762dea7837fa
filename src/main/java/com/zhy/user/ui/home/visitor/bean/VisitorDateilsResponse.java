/*
 * Reply for one visitor's details: the record sits under date and then vister, so read
 * getDate().getVister().
 */
package com.zhy.user.ui.home.visitor.bean;

import com.zhy.user.framework.base.BaseResponse;

public class VisitorDateilsResponse extends BaseResponse {
    private DateBean date;

    public DateBean getDate() {
        return date;
    }

    public static class DateBean {
        private VisitorDateilsBean vister;

        public VisitorDateilsBean getVister() {
            return vister;
        }
    }
}
