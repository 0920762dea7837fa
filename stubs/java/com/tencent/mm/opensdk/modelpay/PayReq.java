// Stand-in for the WeChat Pay SDK's pay request: always answers unpaid (see WXAPIFactory).
package com.tencent.mm.opensdk.modelpay;

public class PayReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;
}
