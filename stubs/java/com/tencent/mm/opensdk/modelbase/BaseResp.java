// Stand-in for the WeChat Pay SDK's answer: always answers unpaid (see WXAPIFactory).
package com.tencent.mm.opensdk.modelbase;

public class BaseResp {
    public int errCode;

    public BaseResp(int errCode) {
        this.errCode = errCode;
    }
}
