/*
 * Screen that verifies a phone number by SMS code and then either continues to pay-password setup
 * or binds the phone to a third-party login. The intent's type picks the title and the flow. Types
 * "0" and "1" request a code with getCaptcha5 and open SetPayPwdActivity after checkCaptcha5,
 * while "2" requests one with qlcaptcha and submits with bundling. Requesting a code starts a
 * 60-second countdown that locks the button, and the presenter's reply sets isGetCode, which
 * doNext requires. A bundling reply saves the user into SharedPrefHelper and logs in to the chat
 * SDK, and MainActivity opens only when that login succeeds.
 */
package com.zhy.user.ui.login.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.zhy.user.R;
import com.zhy.user.framework.application.SoftApplication;
import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.framework.base.MvpSimpleActivity;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.framework.utils.CommonUtil;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.framework.utils.StringUtil;
import com.zhy.user.framework.utils.VerifyCheck;
import com.zhy.user.framework.widget.TitleBarView;
import com.zhy.user.receiver.MessageEvent;
import com.zhy.user.ui.login.bean.UserResponse;
import com.zhy.user.ui.login.presenter.CaptchaLoginRresenter;
import com.zhy.user.ui.login.view.CaptchaLoginView;
import com.zhy.user.ui.main.MainActivity;
import com.zhy.user.ui.mine.other.bean.GetCaptcha5Response;
import com.zhy.user.ui.mine.pwd.SetPayPwdActivity;
import com.zhy.user.ui.mine.wallet.bean.EnchashmentResponse;

import org.greenrobot.eventbus.EventBus;

public class CaptchaLoginActivity extends MvpSimpleActivity<CaptchaLoginView, CaptchaLoginRresenter> implements View.OnClickListener, CaptchaLoginView {
    private TitleBarView titlebarView;
    private EditText etPhone;
    private Button btCode;
    private EditText etCode;
    private Button btSave;
    private TimeCount tc;
    /**
     * Flow selector read from the intent. It is compared as a string, not parsed, so an unknown
     * value gets an empty title and no navigation after checkCaptcha5.
     */
    private String type;
    private String mobile;
    /**
     * Third-party identifier and its kind, both forwarded unchanged to bundling in the "2" flow.
     */
    private String third;
    private String thirdtype;
    /**
     * True only after the last code request returned errCode 0. doNext refuses to submit until
     * then.
     */
    private boolean isGetCode;
    /**
     * Intent flag that decides whether bundling stores the returned password or clears the saved
     * one to an empty string.
     */
    private boolean savePwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_update_paypwd);
        initView();
    }

    @Override
    public CaptchaLoginRresenter createPresenter() {
        return new CaptchaLoginRresenter();
    }

    @Override
    public void onDestroy() {
        // Cancelling stops further onTick and onFinish calls, which would otherwise keep writing
        // to the button of a destroyed screen.
        if (tc != null) {
            tc.cancel();
        }
        super.onDestroy();
    }

    private void initView() {
        type = getIntent().getStringExtra("type");
        third = getIntent().getStringExtra("third");
        thirdtype = getIntent().getStringExtra("thirdtype");
        // Defaults to false when the extra is absent, so the saved password is cleared by default.
        savePwd = getIntent().getBooleanExtra("savePwd", false);
        titlebarView = (TitleBarView) findViewById(R.id.titlebar_view);
        etPhone = (EditText) findViewById(R.id.et_phone);
        btCode = (Button) findViewById(R.id.bt_code);
        btCode.setOnClickListener(this);
        etCode = (EditText) findViewById(R.id.et_code);
        btSave = (Button) findViewById(R.id.bt_save);
        btSave.setOnClickListener(this);
        if ("0".equals(type)) {
            titlebarView.setTitleName("修改支付密码");
        } else if ("1".equals(type)) {
            titlebarView.setTitleName("忘记支付密码");
        } else if ("2".equals(type)) {
            titlebarView.setTitleName("绑定手机号码");
        } else {
            titlebarView.setTitleName("");
        }
        // 60000 ms in total with 1000 ms ticks gives the roughly one-minute wait shown on the code
        // button.
        tc = new TimeCount(60000, 1000);//构造CountDownTimer对象
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_save:
                doNext();
                break;
            case R.id.bt_code:
                // doNext reads the phone field again rather than reusing this value.
                mobile = etPhone.getText().toString().trim();
                if (!StringUtil.isNotNull(mobile)) {
                    showToast("请输入手机号");
                } else if (!VerifyCheck.isMobilePhoneVerify(mobile)) {
                    showToast("请输入手机号格式不正确");
                } else {
                    // The timer starts and the button locks before the request is sent. The reply
                    // handlers undo both if the server rejects the request.
                    tc.start();
                    btCode.setClickable(false);
                    if (type.equals("2")) {
                        getPresenter().qlcaptcha(mobile);
                    } else {
                        getPresenter().getCaptcha5(mobile);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void updateTradePassword(BaseResponse response) {

    }

    @Override
    public void getCaptcha5(GetCaptcha5Response response) {
        // On errCode 0 the countdown keeps running. Any other code cancels it and restores the
        // button at once so the user can retry.
        if (response.errCode == 0) {
            isGetCode = true;
        } else {  //获取验证码失败
            tc.cancel();
            isGetCode = false;
            btCode.setClickable(true);
            btCode.setText("获取验证码");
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
            btCode.setClickable(true);
            btCode.setText("获取验证码");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 45300 ms left shows 还剩45秒.
            btCode.setText("还剩" + millisUntilFinished / 1000 + "秒");
        }
    }

    @Override
    public void checkCaptcha5(BaseResponse response) {
        // Navigation here depends only on type, not on the response's errCode. Types other than
        // "0" and "1" do nothing.
        if (type.equals("0")) {
            Bundle bundle = new Bundle();
            // SetPayPwdActivity gets type "3" here. The forgotten-password branch below sends type
            // "1" with an empty md5Pwd.
            bundle.putString("type", "3");
            UIManager.turnToAct(CaptchaLoginActivity.this, SetPayPwdActivity.class, bundle);
            finish();
        } else if (type.equals("1")) {
            Bundle bundle = new Bundle();
            bundle.putString("type", "1");
            bundle.putString("md5Pwd", "");
            UIManager.turnToAct(CaptchaLoginActivity.this, SetPayPwdActivity.class, bundle);
            finish();
        }
    }

    @Override
    public void qlcaptcha(BaseResponse response) {
        if (response.errCode == 0) {
            isGetCode = true;
        } else {  //获取验证码失败
            tc.cancel();
            isGetCode = false;
            btCode.setClickable(true);
            btCode.setText("获取验证码");
        }
    }

    @Override
    public void bundling(UserResponse mResponse) {
        // Session data is written before the chat login, so it stays stored even if that login
        // fails.
        if (mResponse != null) {
            if (mResponse.getUser() != null) {
                SharedPrefHelper.getInstance().setUserId(mResponse.getUser().getUserId());
                SharedPrefHelper.getInstance().setAvatar(mResponse.getUser().getAvatar());
                SharedPrefHelper.getInstance().setUserName(mResponse.getUser().getUsername());
                SharedPrefHelper.getInstance().setMoney(mResponse.getUser().getMoney());
                SharedPrefHelper.getInstance().setGold(mResponse.getUser().getGold());
                // Any non-empty user type counts as authenticated. An empty or null type stores
                // false.
                if (!TextUtils.isEmpty(mResponse.getUser().getType())) {
                    SharedPrefHelper.getInstance().setAuthStatus(true);
                } else {
                    SharedPrefHelper.getInstance().setAuthStatus(false);
                }
                SharedPrefHelper.getInstance().settradePassword(mResponse.getUser().getTradePassword());
                SharedPrefHelper.getInstance().setQrcode(mResponse.getUser().getQrcode());
                SharedPrefHelper.getInstance().setInvitationCode(mResponse.getUser().getInvitationCode());
                SharedPrefHelper.getInstance().setfinancialnumber(mResponse.getUser().getFinancialnumber());
                // The device account fields are saved only when the response carries emp.
                if (mResponse.emp != null) {
                    SharedPrefHelper.getInstance().setDvmAccount(mResponse.emp.account);
                    SharedPrefHelper.getInstance().setDvmPwd(mResponse.emp.accountTokenPwd);
                }
            }
            // A null token leaves the previously stored token untouched.
            if (mResponse.getToken() != null) {
                SharedPrefHelper.getInstance().setToken(mResponse.getToken());
            }

            if (mResponse.getUser() != null) {
                // Navigation to MainActivity happens only inside this login's success callback. A
                // chat login error keeps the user on this screen with a toast.
                loginEM(mResponse.getUser().getFinancialnumber(), "123456", mResponse.getUser().getType(), mResponse.getUser().getUserId());//环信登录
            }
            // The saved password is kept only when savePwd is set and a user came back. Otherwise
            // it is overwritten with an empty string.
            if (savePwd && mResponse.getUser() != null) {
                SharedPrefHelper.getInstance().setUserPwd(mResponse.getUser().getPassword());
            } else {
                SharedPrefHelper.getInstance().setUserPwd("");
            }
        }
    }

    @Override
    public void enchashment(EnchashmentResponse response) {
    }

    /**
     * 登录环信
     */
    public void loginEM(String userName, String password, final String type, final String userId) {
        // On success, groups and conversations are loaded and MessageEvent(1) is posted before
        // leaving for MainActivity. On error, only the dialog closes and the SDK's message is
        // shown.
        EMClient.getInstance().login(userName, password, new EMCallBack() {//回调
            @Override
            public void onSuccess() {
                LogUtils.d("环信登录成功------------");
                SoftApplication.softApplication.setHXAutoLogin(true);
                dismissProgressDialog();
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                EventBus.getDefault().post(new MessageEvent(1));
                turnToAct(type, userId);
            }

            @Override
            public void onProgress(int progress, String status) {
            }

            @Override
            public void onError(int code, String message) {
                dismissProgressDialog();
                showToast(message);
                LogUtils.d("登录错误：code--" + code + "--message--" + message);
            }
        });
    }

    /**
     * Sets auto-login again, opens MainActivity and finishes, so going back does not return to
     * this screen.
     */
    public void turnToAct(String type, String userId) {
        SoftApplication.softApplication.setHXAutoLogin(true);
        UIManager.turnToAct(this, MainActivity.class);
        finish();
    }

    /**
     * The checks run in order: phone present, phone format, a code successfully requested, code
     * entered. The first failing check shows its toast and nothing is sent.
     */
    public void doNext() {
        String captcha = etCode.getText().toString().trim();
        mobile = etPhone.getText().toString().trim();
        if (!StringUtil.isNotNull(mobile)) {
            showToast("请输入手机号");
        } else if (!VerifyCheck.isMobilePhoneVerify(mobile)) {
            showToast("请输入手机号格式不正确");
        } else if (isGetCode) {
            if (!StringUtil.isNotNull(captcha)) {
                CommonUtil.showToast(getApplicationContext(), "请输入验证码");
            } else {
                // Flow "2" submits the binding with the third-party data. Other types only verify
                // the code through checkCaptcha5.
                if (type.equals("2")) {
                    getPresenter().bundling(mobile, third, thirdtype, captcha);
                } else {
                    getPresenter().checkCaptcha5(mobile, captcha);
                }
            }
        } else {
            showToast("请先获取验证码");
        }
    }
}
