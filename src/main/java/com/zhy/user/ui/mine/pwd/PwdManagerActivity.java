/*
 * Pay-password hub that shows either a set entry or the change and forgot entries, depending on
 * whether a trade password is stored locally. Change and forgot both go through
 * CaptchaPwdActivity, with type "0" or "1". Set goes straight to SetPayPwdActivity with type "0".
 * It listens on EventBus for SETTING_PAY_PWD_SUCCESS, which is posted after a password is saved,
 * and then recomputes which entries are visible.
 */
package com.zhy.user.ui.mine.pwd;

import android.os.Bundle;
import android.view.View;

import com.zhy.user.R;
import com.zhy.user.framework.base.BaseActivity;
import com.zhy.user.framework.contant.Constants;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.framework.utils.StringUtil;
import com.zhy.user.framework.widget.ShowInfoView;
import com.zhy.user.receiver.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PwdManagerActivity extends BaseActivity implements View.OnClickListener {

    private ShowInfoView update_pay_pwd, forget_pay_pwd, set_pay_pwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole life of the activity and unregistered in onDestroy, so the
        // refresh event still arrives while the password screens are on top.
        EventBus.getDefault().register(this);
        setContentView(R.layout.act_setting_paypwd);
        initView();
    }

    private void initView() {
        update_pay_pwd = (ShowInfoView) findViewById(R.id.update_pay_pwd);
        update_pay_pwd.setOnClickListener(this);
        forget_pay_pwd = (ShowInfoView) findViewById(R.id.forget_pay_pwd);
        forget_pay_pwd.setOnClickListener(this);
        set_pay_pwd = (ShowInfoView) findViewById(R.id.set_pay_pwd);
        set_pay_pwd.setOnClickListener(this);
        updatePersonInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        switch (event.getCode()) {
            case Constants.SETTING_PAY_PWD_SUCCESS:
                updatePersonInfo();
                break;
        }
    }

    private void updatePersonInfo() {
        // An empty or missing stored value counts as no password; each branch shows one group and
        // hides the other, so the two states never appear together.
        if (!StringUtil.isNotNull(SharedPrefHelper.getInstance().gettradePassword())) {
            //未设置支付密码
            update_pay_pwd.setVisibility(View.GONE);
            forget_pay_pwd.setVisibility(View.GONE);
            set_pay_pwd.setVisibility(View.VISIBLE);
        } else {
            //设置了支付密码
            update_pay_pwd.setVisibility(View.VISIBLE);
            forget_pay_pwd.setVisibility(View.VISIBLE);
            set_pay_pwd.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.update_pay_pwd://修改密码
                Bundle bundle = new Bundle();
                bundle.putString("type", "0");
                UIManager.turnToAct(PwdManagerActivity.this, CaptchaPwdActivity.class, bundle);
                break;
            case R.id.forget_pay_pwd://忘记密码
                Bundle bundle1 = new Bundle();
                bundle1.putString("type", "1");
                UIManager.turnToAct(PwdManagerActivity.this, CaptchaPwdActivity.class, bundle1);
                break;
            case R.id.set_pay_pwd://设置密码
                // Passing null as the hash starts SetPayPwdActivity at its first entry instead of
                // the confirmation step.
                UIManager.turnToSetPayPwdActivity(this, "0", null);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
