/*
 * Wraps a WechaetBean in a BaseResponse subclass under the field name data, whereas WechatResponse
 * holds the same type under object.
 */
package com.zhy.user.ui.home.payment.bean;

import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.ui.pay.bean.WechaetBean;

public class ParkWechatResponse extends BaseResponse{

   private WechaetBean data;

    public WechaetBean getData() {
        return data;
    }

    public void setData(WechaetBean data) {
        this.data = data;
    }
}
