package com.zhy.user.ui.home.market.bean;

import com.zhy.user.framework.base.BaseResponse;

/**
 * zfb: the Alipay order string; wx: the WeChat Pay request.
 */
public class ProductPaySuccResponse extends BaseResponse {
    private String zfb;
    private WXPayBean wx;

    public String getZfb() {
        return zfb;
    }

    public WXPayBean getWx() {
        return wx;
    }
}
