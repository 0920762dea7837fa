/*
 * Wraps a WechaetBean in a BaseResponse subclass under the field name object, the same payload
 * type that ParkWechatResponse keeps under data.
 */
package com.zhy.user.ui.home.payment.bean;

import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.ui.pay.bean.WechaetBean;

public class WechatResponse extends BaseResponse {

    private WechaetBean object;

    public WechaetBean getObject() {
        return object;
    }

    public void setObject(WechaetBean object) {
        this.object = object;
    }
}
