/*
 * Collects a new pay password in two passes through the same activity. The first pass hashes the
 * entry with MD5 and relaunches this activity with the same type and that hash. The second pass
 * compares its own hash against the first and, on a match, asks the presenter to save it for the
 * current user. Success stores the hash locally and broadcasts SETTING_PAY_PWD_SUCCESS so the
 * password manager refreshes.
 */
package com.zhy.user.ui.mine.pwd;

import android.os.Bundle;
import android.text.TextUtils;

import com.zhy.user.R;
import com.zhy.user.framework.base.MvpSimpleActivity;
import com.zhy.user.framework.contant.Constants;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.framework.utils.CrcUtil;
import com.zhy.user.framework.widget.OnPasswordInputFinish;
import com.zhy.user.framework.widget.PassView;
import com.zhy.user.receiver.MessageEvent;
import com.zhy.user.ui.mine.wallet.presenter.SetPayPwdRresenter;
import com.zhy.user.ui.mine.wallet.view.SetPayPwdView;

import org.greenrobot.eventbus.EventBus;

public class SetPayPwdActivity extends MvpSimpleActivity<SetPayPwdView, SetPayPwdRresenter> implements SetPayPwdView, OnPasswordInputFinish {

    private PassView passView;
    /**
     * type picks the title ("0" set, "1" change, "2" forgot); md5Pwd is null on the first pass and
     * holds the first entry's hash on the confirmation pass.
     */
    private String type, md5Pwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        barColor = R.color.white;
        isSetBarDarkFont = true;
        initView();
    }

    @Override
    public SetPayPwdRresenter createPresenter() {
        return new SetPayPwdRresenter();
    }

    private void initView() {
        type = getIntent().getStringExtra("type");
        md5Pwd = getIntent().getStringExtra("md5Pwd");
        passView = new PassView(this);
        setContentView(passView);
        passView.setOnFinishInput(this);
        passView.setOnClickBackListener(new PassView.OnClickBackListener() {

            @Override
            public void onTitleClickRight() {
                SetPayPwdActivity.this.finish();
            }
        });
        if ("0".equals(type)) {
            passView.setTitle("设置密码");
        } else if ("1".equals(type)) {
            passView.setTitle("修改密码");
        } else if ("2".equals(type)) {
            passView.setTitle("忘记密码");
        }
        if (!TextUtils.isEmpty(md5Pwd)) {
            passView.setpay_title("请再次输入钱包交易密码");
        } else if ("0".equals(type)) {
            passView.setpay_title("请设置支付密码，建议勿与银行卡取款密码相同");
        }
    }

    @Override
    public void inputFinish() {
        try {
            String pwd = CrcUtil.MD5(passView.getStrPassword());
            // A present md5Pwd selects the confirmation pass; a mismatch clears the input and
            // stays on that pass instead of restarting.
            if (!TextUtils.isEmpty(md5Pwd)) {
                if (md5Pwd.equals(pwd)) {
                    getPresenter().updateTradePassword(SharedPrefHelper.getInstance().getUserId(), md5Pwd);
                }else {
                    showToast("两次密码输入不一致，请重新输入");
                    passView.clear();
                }
            } else {
                // Finishing after the launch replaces this screen, so going back from the
                // confirmation step does not return to the first entry.
                UIManager.turnToSetPayPwdActivity(this, type, pwd);
                SetPayPwdActivity.this.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateTradePassword() {
        //更新本地数据
        SharedPrefHelper.getInstance().settradePassword(md5Pwd);
        EventBus.getDefault().post(new MessageEvent<>(Constants.SETTING_PAY_PWD_SUCCESS));
        SetPayPwdActivity.this.finish();
    }

    @Override
    public void pwdRepetition(String msg) {
        showToast("密码与原来密码重复,请重新输入");
        // A password equal to the old one restarts from the first pass by relaunching with a null
        // hash.
        UIManager.turnToSetPayPwdActivity(this, type, null);
        SetPayPwdActivity.this.finish();
    }

    @Override
    public void onPostFail(String msg) {
        showToast(msg);
        passView.clear();
    }
}
