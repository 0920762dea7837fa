/*
 * Wraps a single ScanResultBean in a BaseResponse under the field data, which stays null until
 * setData is called.
 */
package com.zhy.user.ui.mine.order.bean;

import com.zhy.user.framework.base.BaseResponse;

public class ScanPayResponse extends BaseResponse {


    /**
     * Returned by reference from getData, so edits through it affect this response.
     */
    private ScanResultBean data;

    public ScanResultBean getData() {
        return data;
    }

    public void setData(ScanResultBean data) {
        this.data = data;
    }
}
