/*
 * Verifies the user's phone by SMS code before a pay-password change or reset. Tapping the code
 * button checks the phone number and asks the presenter for a code. The presenter answers through
 * getCaptcha5, which stores the code and starts a 60-second countdown that locks the button.
 * Saving needs a valid phone, a received code and a typed code, and then asks the presenter to
 * check it. checkCaptcha5 then opens the password-entry screen and closes this one.
 */
package com.zhy.user.ui.mine.pwd;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.zhy.user.R;
import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.framework.base.MvpSimpleActivity;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.framework.utils.StringUtil;
import com.zhy.user.framework.utils.VerifyCheck;
import com.zhy.user.framework.widget.TitleBarView;
import com.zhy.user.ui.mine.wallet.presenter.CaptchaRresenter;
import com.zhy.user.ui.mine.wallet.view.CaptchaView;

public class CaptchaPwdActivity extends MvpSimpleActivity<CaptchaView, CaptchaRresenter> implements View.OnClickListener, CaptchaView {


    private TitleBarView titlebarView;
    private EditText etPhone;
    private EditText etCode;

    private Button btCode;
    private Button btSave;
    private TimeCount tc;


    /**
     * type comes from the launching screen: "0" means change, and anything else, including
     * missing, means forgotten; code holds what the presenter returned and gates doNext.
     */
    private String type, code, mobile, md5Pwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_update_paypwd);
        initView();
    }

    @Override
    public CaptchaRresenter createPresenter() {
        return new CaptchaRresenter();
    }

    @Override
    public void onDestroy() {
        // Cancelling stops ticks that would otherwise keep writing to the button after the screen
        // is destroyed.
        if (tc != null) {
            tc.cancel();
        }
        super.onDestroy();
    }

    private void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getString("type");
            md5Pwd = bundle.getString("md5Pwd");
        }
        titlebarView = (TitleBarView) findViewById(R.id.titlebar_view);
        etPhone = (EditText) findViewById(R.id.et_phone);
        btCode = (Button) findViewById(R.id.bt_code);
        btCode.setOnClickListener(this);
        etCode = (EditText) findViewById(R.id.et_code);
        btSave = (Button) findViewById(R.id.bt_save);
        btSave.setOnClickListener(this);
        if ("0".equals(type)) {
            titlebarView.setTitleName("修改支付密码");
        } else {
            titlebarView.setTitleName("忘记支付密码");
        }

        // 60000 ms in total with a 1000 ms tick, so the label counts down about 60 seconds before
        // onFinish re-enables the button.
        tc = new TimeCount(60000, 1000);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_save:
                doNext();
                break;
            case R.id.bt_code:
                mobile = etPhone.getText().toString().trim();
                if (!StringUtil.isNotNull(mobile)) {
                    showToast("请输入手机号");
                } else {
                    if (VerifyCheck.isMobilePhoneVerify(mobile)) {
                        getPresenter().getCaptcha5(mobile);
                    } else {
                        showToast("请输入手机号格式不正确");
                    }
                }
                break;
        }
    }

    @Override
    public void getCaptcha5(String code) {
        // A non-empty code means the request succeeded, so it is kept for doNext and the button is
        // locked during the countdown; an empty code resets the button so the user can retry at
        // once.
        if (!TextUtils.isEmpty(code)) {
            this.code = code;
            tc.start();
            btCode.setClickable(false);
        } else {
            tc.cancel();
            btCode.setClickable(true);
            btCode.setText("获取验证码");
        }
    }

    @Override
    public void checkCaptcha5(BaseResponse response) {
        // Maps this screen's mode onto SetPayPwdActivity's: change ("0") becomes "1" and forgot
        // becomes "2"; passing no hash makes that screen start at its first entry.
        if ("0".equals(type)) {
            UIManager.turnToSetPayPwdActivity(this, "1", null);
            CaptchaPwdActivity.this.finish();
        } else {
            UIManager.turnToSetPayPwdActivity(this, "2", null);
            CaptchaPwdActivity.this.finish();
        }
    }

    public class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, e.g. 59400 ms left shows 59 seconds.
            btCode.setText("还剩" + millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            btCode.setClickable(true);
            btCode.setText("获取验证码");
        }
    }


    /**
     * Checks run in order and stop at the first failure, so only one toast appears; the phone is
     * read again because it may have been edited after the code was requested.
     */
    public void doNext() {
        String txtCode = etCode.getText().toString().trim();
        mobile = etPhone.getText().toString().trim();
        if (!StringUtil.isNotNull(mobile)) {
            showToast("请输入手机号");
        } else if (!VerifyCheck.isMobilePhoneVerify(mobile)) {
            showToast("请输入手机号格式不正确");
        } else if (!StringUtil.isNotNull(code)) {
            showToast("请获取验证码");
        } else if (!StringUtil.isNotNull(txtCode)) {
            showToast("请输入验证码");
        } else {
            getPresenter().checkCaptcha5(mobile, txtCode);
        }
    }
}
