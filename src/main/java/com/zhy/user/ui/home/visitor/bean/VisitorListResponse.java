/*
 * Wraps the visitor rows, read through getDate, over the base response fields.
 */
package com.zhy.user.ui.home.visitor.bean;

import com.zhy.user.framework.base.BaseResponse;

import java.util.List;

public class VisitorListResponse extends BaseResponse {
    private List<VisitorListBean> date;

    public List<VisitorListBean> getDate() {
        return date;
    }
}
