package com.zhy.user.ui.pay.activity;

import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.user.framework.base.MvpSimpleActivity;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.receiver.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

import mvp.cn.common.MvpView;
import mvp.cn.rx.MvpRxSimplePresenter;

/**
 * 微信、支付宝支付. Subclasses fill ordeNum, payMoney and payType before paying. A WeChat payment
 * that succeeds posts event 121 (the subclass shows the receipt); an Alipay one posts 122 and opens
 * the receipt here. Anything else shows "支付取消" or "支付失败" and stays on the screen.
 */
public abstract class AlipayActivity<V extends MvpView, P extends MvpRxSimplePresenter<V>> extends MvpSimpleActivity<V, P> {

    protected String ordeNum;
    protected String payMoney;
    protected String payType;

    /**
     * jsParam is the JSON the server signs: appid, partnerid, prepayid, noncestr, timestamp,
     * package, sign.
     */
    public void sendPayReq(String jsParam) {
        PayReq req = new PayReq();
        try {
            JSONObject json = new JSONObject(jsParam);
            req.appId = json.getString("appid");
            req.partnerId = json.getString("partnerid");
            req.prepayId = json.getString("prepayid");
            req.nonceStr = json.getString("noncestr");
            req.timeStamp = json.getString("timestamp");
            req.packageValue = json.getString("package");
            req.sign = json.getString("sign");
        } catch (JSONException e) {
            showToast("支付失败");
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(this, req.appId);
        if (!api.sendReq(req)) {
            showToast("支付失败");
            return;
        }
        api.handleIntent(getIntent(), new IWXAPIEventHandler() {
            @Override
            public void onResp(BaseResp resp) {
                if (resp.errCode == 0) {
                    EventBus.getDefault().post(new MessageEvent<String>(MessageEvent.PAY_SUCC_WX, payType));
                } else if (resp.errCode == -2) {
                    showToast("支付取消");
                } else {
                    showToast("支付失败");
                }
            }
        });
    }

    /**
     * The Alipay SDK blocks, so it runs off the main thread; the answer is shown on the main one.
     */
    public void alipay(final String orderInfo) {
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Map<String, String> result = new PayTask(AlipayActivity.this).payV2(orderInfo, true);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        String status = result.get("resultStatus");
                        if ("9000".equals(status)) {
                            EventBus.getDefault().post(new MessageEvent<String>(MessageEvent.PAY_SUCC_ALI, payType));
                            UIManager.turnToPaySuccActivity(AlipayActivity.this, ordeNum, payMoney, "3", payType);
                            finish();
                        } else if ("6001".equals(status)) {
                            showToast("支付取消");
                        } else {
                            showToast("支付失败");
                        }
                    }
                });
            }
        }).start();
    }
}
