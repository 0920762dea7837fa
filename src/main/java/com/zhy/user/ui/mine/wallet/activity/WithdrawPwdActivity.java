/*
 * Asks for the wallet payment password for a withdrawal and submits it. initView reads the bank,
 * amount, card number and type name passed in by the withdrawal form. When PassView reports that
 * input is complete, inputFinish hashes the password and calls the presenter's enchashment with
 * the amount, bank, card, user id and hash. The presenter's success callback,
 * enchashment(response), posts TIXINA_SUCCESS, opens WithdrawSuccActivity with the same four
 * extras, and then finishes.
 */
package com.zhy.user.ui.mine.wallet.activity;

import android.os.Bundle;

import com.zhy.user.framework.base.MvpSimpleActivity;
import com.zhy.user.framework.contant.Constants;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.framework.utils.CrcUtil;
import com.zhy.user.framework.widget.OnPasswordInputFinish;
import com.zhy.user.framework.widget.PassView;
import com.zhy.user.receiver.MessageEvent;
import com.zhy.user.ui.mine.wallet.bean.EnchashmentResponse;
import com.zhy.user.ui.mine.wallet.presenter.WithdrawPwdPresenter;
import com.zhy.user.ui.mine.wallet.view.WithdrawPwdView;

import org.greenrobot.eventbus.EventBus;

public class WithdrawPwdActivity extends MvpSimpleActivity<WithdrawPwdView, WithdrawPwdPresenter> implements WithdrawPwdView, OnPasswordInputFinish {

    private PassView passView;
    private String payMoney;
    private String carcBank;
    private String cardNum;
    private String typeName;
    private String md5Pwd = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public WithdrawPwdPresenter createPresenter() {
        return new WithdrawPwdPresenter();
    }

    private void initView() {
        passView = new PassView(this);
        // The PassView built in code is the whole content view; no layout resource is used.
        setContentView(passView);
        passView.setOnFinishInput(this);

        // If the extras are missing, all four fields stay null and are passed to the presenter
        // that way.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            carcBank = bundle.getString("carcBank");
            payMoney = bundle.getString("money");
            cardNum = bundle.getString("cardNum");
            typeName = bundle.getString("typeName");
        }


        passView.setTitle("提现");
        passView.setpay_title("请输入钱包交易密码");
        // The right-hand title action closes the screen without submitting anything.
        passView.setOnClickBackListener(new PassView.OnClickBackListener() {
            @Override
            public void onTitleClickRight() {
                WithdrawPwdActivity.this.finish();
            }
        });


    }

    @Override
    public void inputFinish() {
        try {
            // The presenter receives only the MD5 hash from CrcUtil, not the raw password text.
            md5Pwd = CrcUtil.MD5(passView.getStrPassword());//md5加密
        } catch (Exception e) {
            e.printStackTrace();
        }

        getPresenter().enchashment(payMoney, carcBank, cardNum, SharedPrefHelper.getInstance().getUserId(), md5Pwd);

    }


    @Override
    public void enchashment(EnchashmentResponse response) {
        //通知相关界面提现成功
        EventBus.getDefault().post(new MessageEvent<>(Constants.TIXINA_SUCCESS));
        // Forwards the same four keys that WithdrawSuccActivity reads back.
        Bundle bundle = new Bundle();
        bundle.putString("carcBank", carcBank);
        bundle.putString("money", payMoney);
        bundle.putString("cardNum", cardNum);
        bundle.putString("typeName", typeName);
        UIManager.turnToAct(this, WithdrawSuccActivity.class, bundle);
        // Finishing here means Back from the success screen does not return to password entry.
        finish();
    }
}
