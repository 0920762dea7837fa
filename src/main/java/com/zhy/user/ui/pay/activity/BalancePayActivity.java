/*
 * Takes the wallet trade password on a PassView that serves as the whole screen, hashes it with
 * MD5 and sends one of three presenter requests chosen by pay_type. Every success callback posts
 * PAY_SUCC_BALANCE, which closes the method-selection screen, opens the success screen with pay
 * way "1" and finishes. A failure clears the typed password so it can be entered again.
 */
package com.zhy.user.ui.pay.activity;

import android.os.Bundle;

import com.zhy.user.R;
import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.framework.base.MvpSimpleActivity;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.framework.utils.CrcUtil;
import com.zhy.user.framework.widget.OnPasswordInputFinish;
import com.zhy.user.framework.widget.PassView;
import com.zhy.user.receiver.MessageEvent;
import com.zhy.user.ui.pay.presenter.BalancePayPresenter;
import com.zhy.user.ui.pay.view.BalancePayView;

import org.greenrobot.eventbus.EventBus;

/**
 * 文件描述：余额支付
 */
public class BalancePayActivity extends MvpSimpleActivity<BalancePayView,BalancePayPresenter> implements BalancePayView,OnPasswordInputFinish {
    private PassView passView;  //输入密码
    /**
     * Holds the MD5 hash of the last entered password; the plain text is not kept here.
     */
    private String md5Pwd=null;
    private String orderNum,payType,payMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        barColor = R.color.white;
        isSetBarDarkFont = true;
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public BalancePayPresenter createPresenter() {
        return new BalancePayPresenter();
    }

    private void initView() {
        Bundle bundle=getIntent().getExtras();
        if(bundle!=null){
            orderNum=bundle.getString("orderNum");
            payType=bundle.getString("pay_type");
            payMoney=bundle.getString("pay_money");
        }
        passView= new PassView(this);
        // The PassView is built in code and used as the content view; there is no XML layout.
        setContentView(passView);
        passView.setOnFinishInput(this);
        passView.setTitle("余额支付");
        passView.setpay_title("请输入钱包交易密码");
        passView.setOnClickBackListener(new PassView.OnClickBackListener() {
            @Override
            public void onTitleClickRight() {
                finish();
            }
        });
    }
    @Override
    public void inputFinish() {
        try {
            // Any exception from hashing or the request is caught below and only printed, so the
            // user gets no message and the screen stays open.
            md5Pwd= CrcUtil.MD5(passView.getStrPassword());
            if("1".equals(payType)){
                // Product orders (type "1") use channel code "3" for balance, matching "1" for
                // WeChat and "2" for Alipay on the selection screen.
                getPresenter().balancePay(SharedPrefHelper.getInstance().getUserId(),"3",orderNum,md5Pwd);
            }else if("7".equals(payType)){
                getPresenter().parkingBalance(SharedPrefHelper.getInstance().getUserId(),payMoney,orderNum,md5Pwd);
            }else
                getPresenter().getBalance(SharedPrefHelper.getInstance().getUserId(),payMoney,orderNum,md5Pwd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void setBalance(BaseResponse mResponse) {//余额支付
        // This event closes the selection screen waiting in the back stack.
        EventBus.getDefault().post(new MessageEvent<String>(MessageEvent.PAY_SUCC_BALANCE,payType));
        UIManager.turnToPaySuccActivity(BalancePayActivity.this,orderNum,payMoney,"1",payType);
        finish();
    }

    @Override
    public void onPostFail() {
        // Clearing the entry lets the user retype the password without leaving the screen.
        passView.clear();
    }

    @Override
    public void setProductPaySucc() {
        EventBus.getDefault().post(new MessageEvent<String>(MessageEvent.PAY_SUCC_BALANCE,payType));
        UIManager.turnToPaySuccActivity(BalancePayActivity.this,orderNum,payMoney,"1",payType);
        finish();
    }


    /**
     * 共享停车交易密码支付后调后支出成功
     *
     */
    @Override
    public void setParkPaySucc() {
        EventBus.getDefault().post(new MessageEvent<String>(MessageEvent.PAY_SUCC_BALANCE,payType));
        UIManager.turnToPaySuccActivity(BalancePayActivity.this,orderNum,payMoney,"1",payType);
        finish();
    }

}
