/*
 * Wraps a single LifeServerBean payload in the shared BaseResponse shape, read and written through
 * a plain getter and setter.
 */
package com.zhy.user.ui.main.bean;

import com.zhy.user.framework.base.BaseResponse;

public class HomeLifeServerResponse extends BaseResponse {
    private LifeServerBean data;

    public LifeServerBean getData() {
        return data;
    }

    public void setData(LifeServerBean data) {
        this.data = data;
    }
}
