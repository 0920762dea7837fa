/*
 * Lets the user choose how to pay for an order whose number, amount and type arrive in the intent
 * extras, then starts that payment. The list adapter reports the chosen row through a callback
 * into myPayMode. The confirm click checks that a mode was chosen, saves amount and order number
 * to shared preferences, and calls sendPay, which either opens the balance password screen or asks
 * the presenter for signed WeChat or Alipay data. The presenter answers through setAlipayResult,
 * setWechatResult or setProductPaySucc, which pass the data to alipay or sendPayReq. EventBus
 * registration in onCreate is paired with unregistration in onDestroy; success events close this
 * screen.
 */
package com.zhy.user.ui.pay;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.framework.utils.StringUtil;
import com.zhy.user.framework.widget.NoSlidingListView;
import com.zhy.user.receiver.MessageEvent;
import com.zhy.user.ui.home.market.bean.WXPayBean;
import com.zhy.user.ui.home.market.view.PaySubmitView;
import com.zhy.user.ui.home.payment.adapter.PayModeAdapter;
import com.zhy.user.ui.pay.activity.AlipayActivity;
import com.zhy.user.ui.pay.bean.WechaetBean;
import com.zhy.user.ui.pay.presenter.PaySubmitPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 文件描述：支付方式选择
 */
public class SelectPayWayActivity extends AlipayActivity<PaySubmitView,PaySubmitPresenter> implements PaySubmitView,View.OnClickListener {

    private TextView tvPayMoneys,tvRemainMoney,tvPrice;
    private TextView tvConfirm;
    private NoSlidingListView lvPayMode;
    private PayModeAdapter adapter;
    /**
     * Row flags handed to the adapter: three entries when balance payment is allowed, otherwise
     * two.
     */
    private boolean[] bls;
    /**
     * 0 until the adapter callback fires; sendPay treats 1 as balance, 2 as WeChat and 3 as
     * Alipay.
     */
    private int myPayMode;
    /**
     * Stays false if the intent has no extras at all, but defaults to true when extras exist
     * without "balance_pay".
     */
    private boolean bPay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_select_payway);
        // Must be registered before the balance or WeChat success events can arrive; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
        initView();
    }

    @Override
    public PaySubmitPresenter createPresenter() {
        return new PaySubmitPresenter();
    }
    public void initView() {
        Bundle bundle=getIntent().getExtras();
        if(bundle!=null){
            ordeNum=bundle.getString("orderNum");
            payMoney=bundle.getString("pay_money");
            payType=bundle.getString("pay_type");
            bPay=bundle.getBoolean("balance_pay",true);
        }
        tvPayMoneys=(TextView) findViewById(R.id.tv_payMoneys);
        tvRemainMoney=(TextView) findViewById(R.id.tv_remainMoney);
        lvPayMode=(NoSlidingListView) findViewById(R.id.lv_payMode);
        tvPrice=(TextView) findViewById(R.id.tv_price);
        tvConfirm=(TextView) findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(this);

        initData();
    }
    public void initData(){
        // With no stored balance this shows a bare "0" without the currency sign; otherwise the
        // stored value is prefixed with "￥".
        tvRemainMoney.setText(SharedPrefHelper.getInstance().getMoney()==null?"0":"￥"+SharedPrefHelper.getInstance().getMoney());
        tvPrice.setText("¥"+payMoney);
        tvPayMoneys.setText("¥"+payMoney);
        //设置列表
        if(bPay)
            bls=new boolean[] {false,false,false};
        else
            bls=new boolean[] {false,false};
        adapter=new PayModeAdapter(this,bls);
        lvPayMode.setAdapter(adapter);
        adapter.setOnCallBack(new PayModeAdapter.OnPayModeListerner() {
            @Override
            public void callback(int patMode) {
                myPayMode=patMode;
            }
        });
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_confirm:
                // Mode 0 means no row has been picked yet, so nothing is saved or sent.
                if(myPayMode==0){
                    showToast("请先选择支付方式");
                    return;
                }
                // Amount and order number are persisted before the request starts, so they stay in
                // shared preferences even if the request is never made.
                SharedPrefHelper.getInstance().setPayMoney(payMoney);
                SharedPrefHelper.getInstance().setOrderNum(ordeNum);
                sendPay();
                break;
        }
    }
    /**
     * 发起支付请求
     */
    public void sendPay(){
        // Returns with no message when the amount or order number is missing.
        if(TextUtils.isEmpty(payMoney) || TextUtils.isEmpty(ordeNum))
            return;
        if(myPayMode==1){//余额支付
            // Balance payment needs a stored trade password, since the next screen asks for it.
            if(!StringUtil.isNotNull(SharedPrefHelper.getInstance().gettradePassword())){
                showToast("请设置支付密码");
                return ;
            }
            // An empty stored balance counts as 0; e.g. balance "20.5" and amount "30" gives 20.5
            // < 30, so the user is told to pick another method. A non-numeric amount makes
            // parseDouble throw.
            if(Double.parseDouble(TextUtils.isEmpty(SharedPrefHelper.getInstance().getMoney())?"0":SharedPrefHelper.getInstance().getMoney())<Double.parseDouble(payMoney)){
                showToast("余额不足，请选择其他方式支付！");
                return;
            }
            // The balance screen reports success back through a PAY_SUCC_BALANCE event, handled in
            // onEventMainThread.
            UIManager.turnToBalancePayActivity(this,payType,ordeNum, payMoney+"");
        }else if(myPayMode==2){//微信支付
            // Product orders (type "1") use the generic pay request with channel "1" for WeChat;
            // Alipay uses "2" and balance payment uses "3".
            if("1".equals(payType)){
                getPresenter().pay(SharedPrefHelper.getInstance().getUserId(),"1",ordeNum,null);
            }else if("7".equals(payType)){//共享停车微信支付
                // Type "7" gets its WeChat signature from a separate presenter call; all other
                // types use getWechatSign.
                getPresenter().wxsign(ordeNum,payMoney+"");
            }else
                getPresenter().getWechatSign(ordeNum,payMoney+"");
        }else if(myPayMode==3){//支付宝支付
            if("1".equals(payType))
                getPresenter().pay(SharedPrefHelper.getInstance().getUserId(),"2",ordeNum,null);
            else if("7".equals(payType)){//共享停车
                getPresenter().zfbsign(ordeNum,payMoney+"");
            }else
                getPresenter().getAlipaySign(ordeNum,payMoney+"");
        }
    }

    /**
     * 支付宝支付
     */
    @Override
    public void setAlipayResult(String result) {
        alipay(result);
    }

    /**
     * 微信支付
     */
    @Override
    public void setWechatResult(WechaetBean wechaetBean) {
        if(wechaetBean!=null){
            sendPayReq(wechaetBean.getJsParam());
        }
    }

    @Override
    public void setProductPaySucc(String zfb, WXPayBean wx) {
        // Both branches can run if the response carries an Alipay string and a WeChat parameter.
        if(!TextUtils.isEmpty(zfb))
            alipay(zfb);
        if(wx!=null && !TextUtils.isEmpty(wx.getJsParam()))
            sendPayReq(wx.getJsParam());
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        // Balance success closes this screen at once; WeChat success waits one second, then opens
        // the success screen with pay way "2" (shown as WeChat) before closing.
        switch (event.getCode()) {
            case MessageEvent.PAY_SUCC_BALANCE:
                finish();
                break;
            case MessageEvent.PAY_SUCC_WX:
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        UIManager.turnToPaySuccActivity(SelectPayWayActivity.this,ordeNum,payMoney,"2",payType);
                        finish();
                    }
                }, 1000);
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
