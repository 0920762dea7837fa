/*
 * Lets the user choose a password and sends it, MD5-hashed, either to register a new account or to
 * reset an existing one. The choice depends on the from extra passed by the previous screen: 1
 * resets, and 2, which RegisterAct sends, registers. onClick checks the input before calling the
 * presenter, which reports back through invitecode after registration or through updatePassword
 * after a reset. invitecode copies the returned token and user profile into SharedPrefHelper and
 * then opens RegistSuccessActivity.
 */
package com.zhy.user.ui.login.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.jpush.android.api.TagAliasCallback;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.zhy.user.R;
import com.zhy.user.framework.application.SoftApplication;
import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.framework.base.MvpSimpleActivity;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.framework.utils.CommonUtil;
import com.zhy.user.framework.utils.CrcUtil;
import com.zhy.user.framework.utils.LogUtil;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.framework.utils.StringUtil;
import com.zhy.user.framework.widget.TitleBarView;
import com.zhy.user.ui.login.bean.RegisterResponse1;
import com.zhy.user.ui.login.presenter.RegistPresenter;
import com.zhy.user.ui.login.view.RegistView;

import java.util.Set;

/**
 * Hosts the RegistPresenter and receives its results through the RegistView callbacks.
 */
public class SettingPwdActivity extends MvpSimpleActivity<RegistView, RegistPresenter> implements View.OnClickListener, RegistView {
    private EditText pwd_et;
    private EditText sure_pwd_et;
    private Button finish_btn;
    private int from;
    private String mobile;
    private String captcha;
    /**
     * Holds the hash of the last accepted password; it is null until a finish tap hashes one.
     */
    private String md5Pwd = null;
    private TitleBarView titlebar;
    private String invite_code;
    private LinearLayout ll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_setting_pwd);
        initView();
    }


    private void initView() {
        // The launching Intent must carry extras; from selects both the title and the request sent
        // later.
        from = getIntent().getExtras().getInt("from");
        titlebar = (TitleBarView) findViewById(R.id.titlebar_view);
        sure_pwd_et = (EditText) findViewById(R.id.sure_pwd_et);
        pwd_et = (EditText) findViewById(R.id.pwd_et);
        finish_btn = (Button) findViewById(R.id.finish_btn);

        ll = (LinearLayout) findViewById(R.id.ll);
        ll.setOnClickListener(this);

        mobile = getIntent().getStringExtra("mobile");
        captcha = getIntent().getStringExtra("captcha");
        invite_code = getIntent().getStringExtra("invite_code");
        // Any value other than 1 or 2 leaves the title unset, and the finish button then sends
        // nothing.
        if (from == 1) {
            titlebar.setTitleName("忘记密码");
        } else if (from == 2) {
            titlebar.setTitleName("设置密码");
        }

        finish_btn.setOnClickListener(this);
    }

    @Override
    public RegistPresenter createPresenter() {
        return new RegistPresenter();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll:
                SoftApplication.softApplication.hidesoft(view);

                break;
            case R.id.finish_btn:
                // The text is not trimmed, so leading or trailing spaces count toward the length
                // and become part of the password.
                String password = pwd_et.getText().toString();
                if (!StringUtil.isNotNull(password)) {
                    CommonUtil.showToast(this.getApplicationContext(), "请输入密码");
                    return;
                }

                // Accepts 6 to 16 characters inclusive: a 5-character entry fails the first check
                // and a 17-character entry fails the second.
                if (password.length() < 6) {
                    showToast("请输入6-16位密码");
                    return;
                } else if (password.length() > 16) {
                    showToast("请输入6-16位密码");
                    return;
                }

                // The confirmation gets the same emptiness and length checks before the two are
                // compared, so a length error is reported before a mismatch.
                String sec_pwd = sure_pwd_et.getText().toString();
                if (!StringUtil.isNotNull(sec_pwd)) {
                    CommonUtil.showToast(this.getApplicationContext(), "请输入密码");
                    return;
                }
                if (sec_pwd.length() < 6) {
                    showToast("请输入6-16位密码");
                    return;
                } else if (sec_pwd.length() > 16) {
                    showToast("请输入6-16位密码");
                    return;
                }
                if (!password.equals(sec_pwd)) {
                    showToast("两次输入密码不一致");
                    return;
                }
                // If hashing throws, the trace is printed and the request still goes out with
                // whatever md5Pwd already held.
                try {
                    md5Pwd = CrcUtil.MD5(password);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (from == 1) {
                    getPresenter().updatePassword(mobile, md5Pwd, captcha);
                } else if (from == 2) {
                    getPresenter().register(mobile, md5Pwd, captcha);
                }
                break;
        }
    }


    /**
     * Called after a successful registration. It stores the session token, the phone, the entered
     * password and the user's profile fields in SharedPrefHelper, then opens RegistSuccessActivity
     * with the user id and type. The stored password is what SplashActivity.autoLogin checks on
     * the next launch to skip the login screen.
     */
    @Override
    public void invitecode(RegisterResponse1 response) {

        SharedPrefHelper.getInstance().setUserPhone(mobile);
        SharedPrefHelper.getInstance().setToken(response.getToken());
        SharedPrefHelper.getInstance().setUserPwd(pwd_et.getText().toString());
        SharedPrefHelper.getInstance().setUserId(response.getUser().getUserId() + "");
        SharedPrefHelper.getInstance().setAvatar(response.getUser().getAvatar());
        SharedPrefHelper.getInstance().setUserName(response.getUser().getUsername());
        SharedPrefHelper.getInstance().setMoney(response.getUser().getMoney());
        SharedPrefHelper.getInstance().setGold(response.getUser().getGold());
        // A non-empty user type is recorded as authenticated, and a null or empty one as not.
        if (!TextUtils.isEmpty(response.getUser().getType()))
            SharedPrefHelper.getInstance().setAuthStatus(true);
        else
            SharedPrefHelper.getInstance().setAuthStatus(false);
        SharedPrefHelper.getInstance().settradePassword(response.getUser().getTradePassword());
        SharedPrefHelper.getInstance().setQrcode(response.getUser().getQrcode());
        SharedPrefHelper.getInstance().setInvitationCode(response.getUser().getInvitationCode());
        SharedPrefHelper.getInstance().setfinancialnumber(response.getUser().getFinancialnumber());
        SharedPrefHelper.getInstance().setAddress(response.getUser().getAddress());

        // emp is optional in the response; the DVM account and password are overwritten only when
        // it is present.
        if (response.emp != null) {
            SharedPrefHelper.getInstance().setDvmAccount(response.emp.account);
            SharedPrefHelper.getInstance().setDvmPwd(response.emp.accountTokenPwd);

        }


        Bundle bundle = new Bundle();
        bundle.putString("userId", response.getUser().getUserId() + "");
        // if_auto carries the raw user type, which may be null.
        bundle.putString("if_auto", response.getUser().getType());
        UIManager.turnToAct(this, RegistSuccessActivity.class, bundle);


    }

    @Override
    public void updatePassword(BaseResponse response) {

        // After a reset this screen simply closes, returning to whatever launched it.
        finish();
    }

    /**
     * Logs in to the Hyphenate chat client. On success it loads groups and conversations before
     * opening RegistSuccessActivity and finishing; on error it only logs the code and message.
     */
    public void loginEM(String userName, String password, final String type, final String userId) {
        EMClient.getInstance().login(userName, password, new EMCallBack() {
            @Override
            public void onSuccess() {
                LogUtils.d("环信登录成功------------");
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();


                Bundle bundle = new Bundle();
                bundle.putString("userId", userId);
                bundle.putString("if_auto", type);
                UIManager.turnToAct(SettingPwdActivity.this, RegistSuccessActivity.class, bundle);
                finish();

            }

            @Override
            public void onProgress(int i, String s) {

            }

            @Override
            public void onError(int i, String s) {
                LogUtil.log("登录错误：code--" + i + "--message--" + s);
            }
        });
    }

    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            // Maps the JPush result code to a log line: 0 is success and 6002 is a timeout, and
            // any other code is logged as a number.
            switch (code) {
                case 0:
                    logs = "Set tag and alias success";
                    break;
                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    break;
                default:
                    logs = "Failed with errorCode = " + code;
            }

            LogUtil.log(logs);
        }

    };
}
