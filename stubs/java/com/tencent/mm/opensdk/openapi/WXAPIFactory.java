// Stand-in for the WeChat Pay SDK: always answers unpaid. There is no WeChat app here, so every
// sent request comes back through handleIntent as cancelled (errCode -2); nothing is ever paid.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            private boolean pending;

            @Override
            public boolean sendReq(PayReq req) {
                pending = true;
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (!pending) {
                    return false;
                }
                pending = false;
                handler.onResp(new BaseResp(-2));
                return true;
            }
        };
    }
}
