/*
 * Collects a phone number, requests a verification code for it, and hands the number, code and
 * invite code to SettingPwdActivity with from set to 2 once a code is entered and the agreement
 * checkbox is ticked. The code button starts a 60-second TimeCount and disables itself before
 * calling the presenter's getInviteCode. The invitecode callback then either marks isGetCode true
 * or cancels the countdown and re-enables the button. doNext will not proceed until isGetCode is
 * true, so the code request must succeed before the user can continue.
 */
package com.zhy.user.ui.login.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.application.SoftApplication;
import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.framework.base.MvpSimpleActivity;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.framework.utils.CommonUtil;
import com.zhy.user.framework.utils.LogUtil;
import com.zhy.user.framework.utils.StringUtil;
import com.zhy.user.framework.utils.VerifyCheck;
import com.zhy.user.ui.login.presenter.GetInviteCodePresenter;
import com.zhy.user.ui.login.view.InviteCodeView;

/**
 * @Title: RegisterAct
 * @Description: 获取验证码界面
 */
public class RegisterAct extends MvpSimpleActivity<InviteCodeView, GetInviteCodePresenter> implements InviteCodeView, View.OnClickListener {
    private EditText etPhone;
    private EditText etCode;
    private Button btnGetcode;
    private CheckBox cbAgreen;
    private Button btNext;
    private TextView tvAgreen;
    private LinearLayout ll;
    private ImageView phone_iv_delete;

    private EditText invite_code_et;

    private String mobile;
    /**
     * Set only by an invitecode response with errCode 0; while it is false, doNext stops with a
     * toast.
     */
    boolean isGetCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_regist);
        initView();
    }

    @Override
    public void onDestroy() {
        // Cancels the countdown so onTick and onFinish stop updating btnGetcode after the screen
        // is gone.
        if (tc != null) {
            tc.cancel();
        }
        super.onDestroy();
    }

    public void initView() {
        etPhone = (EditText) findViewById(R.id.et_phone);
        etCode = (EditText) findViewById(R.id.code_et);
        btnGetcode = (Button) findViewById(R.id.code_btn);
        invite_code_et = (EditText) findViewById(R.id.invite_code_et);


        cbAgreen = (CheckBox) findViewById(R.id.checkbox);
        btNext = (Button) findViewById(R.id.next_btn);
        tvAgreen = (TextView) findViewById(R.id.agreement);
        phone_iv_delete = (ImageView) findViewById(R.id.phone_iv_delete);

        btnGetcode.setOnClickListener(this);
        btNext.setOnClickListener(this);
        tvAgreen.setOnClickListener(this);
        phone_iv_delete.setOnClickListener(this);


        ll = (LinearLayout) findViewById(R.id.ll);
        ll.setOnClickListener(this);

        // 60000 ms in total with 1000 ms ticks gives a one-minute resend lock whose label updates
        // once per second; it is created here but started only by a tap on the code button.
        tc = new TimeCount(60000, 1000);
        cbAgreen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Swaps the checkbox background image to match its checked state.
                if (cbAgreen.isChecked())
                    cbAgreen.setBackgroundResource(R.mipmap.select_checkbox);
                else
                    cbAgreen.setBackgroundResource(R.mipmap.unselect_checkbox);

            }

        });


    }

    @Override
    public GetInviteCodePresenter createPresenter() {
        return new GetInviteCodePresenter();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.ll:
                SoftApplication.softApplication.hidesoft(view);

                break;
            case R.id.code_btn:
                // The phone is validated before the timer starts, so an empty or malformed number
                // shows a toast and leaves the button usable.
                mobile = etPhone.getText().toString().trim();
                if (!StringUtil.isNotNull(mobile)) {
                    showToast("请输入手机号");
                    return;
                } else if (!VerifyCheck.isMobilePhoneVerify(mobile)) {
                    showToast("请输入手机号格式不正确");
                    return;
                }
                tc.start();
                // Stays unclickable until TimeCount.onFinish or a failed invitecode response
                // enables it again, which blocks repeated requests during the countdown.
                btnGetcode.setClickable(false);

                getPresenter().getInviteCode(mobile);
                break;
            case R.id.agreement:
                UIManager.turnToAct(this, AgreeActivity.class);
                break;
            case R.id.next_btn:
                doNext();
                break;
            case R.id.phone_iv_delete:
                // Clears only the field; mobile keeps its last value until the next validation
                // reads the field again.
                etPhone.setText(null);
                break;

        }

    }

    /**
     * Checks, in order, that the phone is present, that its format is valid, that a code was
     * requested, that a code was entered and that the agreement is ticked, stopping at the first
     * failure with a toast.
     */
    public void doNext() {
        String captcha = etCode.getText().toString().trim();
        mobile = etPhone.getText().toString().trim();
        if (!StringUtil.isNotNull(mobile)) {
            showToast("请输入手机号");
            return;
        } else if (!VerifyCheck.isMobilePhoneVerify(mobile)) {
            showToast("请输入手机号格式不正确");
            return;
        }
        if (!isGetCode) {
            showToast("请先获取验证码");
            return;
        }


        if (!StringUtil.isNotNull(captcha)) {
            CommonUtil.showToast(this.getApplicationContext(), "请输入验证码");
            return;
        }


        if (!cbAgreen.isChecked()) {
            showToast("请阅读并同意服务协议");
            return;
        }

        // from = 2 makes SettingPwdActivity use the set-password title and call register instead
        // of updatePassword; the invite code is passed even when it is empty.
        Bundle bundle = new Bundle();
        bundle.putString("mobile", mobile);
        bundle.putString("captcha", captcha);
        bundle.putString("invite_code", invite_code_et.getText().toString().trim());
        bundle.putInt("from", 2);
        UIManager.turnToAct(this, SettingPwdActivity.class, bundle);

        // Finishing removes this screen from the back stack, so going back from SettingPwdActivity
        // does not return here.
        this.finish();


    }

    @Override
    public void invitecode(BaseResponse response) {

        // errCode 0 means the code was sent; any other value undoes the lock set in onClick so the
        // user can request again at once.
        if (response.errCode == 0) {
            LogUtil.log("1111111111111111");
            isGetCode = true;
        } else {
            LogUtil.log("2222222222222222");
            tc.cancel();
            isGetCode = false;
            btnGetcode.setClickable(true);
            btnGetcode.setText("获取验证码");
        }
    }

    private TimeCount tc;

    public class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the remainder, so 45300 ms left shows as 45 seconds.
            btnGetcode.setText("还剩" + millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            // Restores the button and its original label when the minute runs out.
            btnGetcode.setClickable(true);
            btnGetcode.setText("获取验证码");
        }
    }

}
