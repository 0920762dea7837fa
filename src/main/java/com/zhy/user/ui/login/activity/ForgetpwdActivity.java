/*
 * Screen for the first step of password recovery. It requests an SMS code for a phone number, then
 * passes the number and the entered code on to SettingPwdActivity. Tapping the code button checks
 * the phone, starts a 60-second countdown that locks the button and asks the presenter for a code.
 * forgetpwdcode records success in isGetCode and keeps the returned code. doNext sends nothing to
 * the server itself: it only checks the input and forwards it.
 */
package com.zhy.user.ui.login.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.application.SoftApplication;
import com.zhy.user.framework.base.MvpSimpleActivity;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.framework.utils.CommonUtil;
import com.zhy.user.framework.utils.StringUtil;
import com.zhy.user.framework.utils.VerifyCheck;
import com.zhy.user.ui.login.bean.Getcaptcha3Response;
import com.zhy.user.ui.login.presenter.ForgetPwdCodePresenter;
import com.zhy.user.ui.login.view.ForgetPwdCodeView;

public class ForgetpwdActivity extends MvpSimpleActivity<ForgetPwdCodeView, ForgetPwdCodePresenter> implements ForgetPwdCodeView, View.OnClickListener {

    private EditText et_phone;
    private EditText code_et;
    private Button code_btn;
    private TextView account_appeal_tv;
    private Button sure_btn;
    private LinearLayout ll;
    private TimeCount tc;

    private String mobile;
    /**
     * Code field from a successful forgetpwdcode reply, forwarded as invite_code. It stays null
     * until such a reply arrives.
     */
    private String code;

    /**
     * Set only by forgetpwdcode. A failed request resets it, so an earlier success no longer
     * counts.
     */
    boolean isGetCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_forgetpwd);
        initView();
    }

    public void initView() {

        et_phone = findViewById(R.id.et_phone);
        code_et = findViewById(R.id.code_et);
        code_btn = findViewById(R.id.code_btn);
        account_appeal_tv =findViewById(R.id.account_appeal_tv);
        sure_btn = findViewById(R.id.sure_btn);
        ll = findViewById(R.id.ll);
        // Tapping the ll container hides the soft keyboard.
        ll.setOnClickListener(this);
        code_btn.setOnClickListener(this);
        sure_btn.setOnClickListener(this);
        tc = new TimeCount(60000, 1000);//构造CountDownTimer对象
    }

    @Override
    public ForgetPwdCodePresenter createPresenter() {
        return new ForgetPwdCodePresenter();
    }

    @Override
    public void onDestroy() {
        // Stops the countdown so its callbacks no longer touch the button once the screen is gone.
        tc.cancel();
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll:
                SoftApplication.softApplication.hidesoft(view);
                break;
            case R.id.sure_btn:
                doNext();
                break;
            case R.id.code_btn:
                mobile = et_phone.getText().toString().trim();
                if (!StringUtil.isNotNull(mobile)) {
                    showToast("请输入手机号");
                } else if (!VerifyCheck.isMobilePhoneVerify(mobile)) {
                    showToast("请输入手机号格式不正确");
                } else {
                    // The button is locked before the request. forgetpwdcode unlocks it early on
                    // failure, and onFinish unlocks it after 60 s otherwise.
                    tc.start();
                    code_btn.setClickable(false);
                    getPresenter().getforgetpwdCode(mobile);
                }
                break;
        }
    }

    public void doNext() {
        String captcha = code_et.getText().toString().trim();
        mobile = et_phone.getText().toString().trim();
        if (!StringUtil.isNotNull(mobile)) {
            showToast("请输入手机号");
        } else if (!VerifyCheck.isMobilePhoneVerify(mobile)) {
            showToast("请输入手机号格式不正确");
        } else if (isGetCode) {
            if (!StringUtil.isNotNull(captcha)) {
                CommonUtil.showToast(getApplicationContext(), "请输入验证码");
            } else {
                // The code is not checked with the server here. SettingPwdActivity receives it
                // along with from = 1 and the stored invite_code.
                Bundle bundle = new Bundle();
                bundle.putString("mobile", mobile);
                bundle.putString("captcha", captcha);
                bundle.putString("invite_code", code);
                bundle.putInt("from", 1);
                UIManager.turnToAct(this, SettingPwdActivity.class, bundle);
                finish();
            }
        } else {
            showToast("请先获取验证码");
        }

    }

    @Override
    public void forgetpwdcode(Getcaptcha3Response response) {
        // Only errCode 0 keeps the countdown running and stores the code. Any other reply cancels
        // the timer and restores the button at once.
        if (response.errCode == 0) {
            isGetCode = true;
            code = response.getCode();
        } else {  //获取验证码失败
            tc.cancel();
            isGetCode = false;
            code_btn.setClickable(true);
            code_btn.setText("获取验证码");
        }
    }

    /**
     * 定义一个倒计时的内部类
     */
    public class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            code_btn.setClickable(true);
            code_btn.setText("获取验证码");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Truncating division means 12800 ms left shows 还剩12秒.
            code_btn.setText("还剩" + millisUntilFinished / 1000 + "秒");
        }
    }

}
