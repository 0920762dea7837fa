/*
 * Handles phone-and-password login and third-party login through QQ, WeChat or Weibo, then signs
 * the user into the chat server before opening the main screen. Password login hashes the password
 * with MD5 and hands it to the presenter. Third-party login authorizes through ShareSDK, whose
 * callback stores the platform id and type in fields and posts a message so the presenter call
 * runs from the handler. Both presenter results arrive in loginSucc or thirdLoginSucc, which keep
 * the user in a field that saveLoginInfo writes to shared preferences once the chat login
 * succeeds.
 */
package com.zhy.user.ui.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.zhy.user.R;
import com.zhy.user.framework.application.SoftApplication;
import com.zhy.user.framework.base.MvpSimpleActivity;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.framework.utils.Md5Util;
import com.zhy.user.framework.widget.TitleBarView;
import com.zhy.user.ui.login.bean.UserInfo;
import com.zhy.user.ui.login.bean.UserResponse;
import com.zhy.user.ui.login.presenter.LoginPresenter;
import com.zhy.user.ui.login.view.LoginView;
import com.zhy.user.ui.main.MainActivity;

import java.util.HashMap;

public class LoginActivity extends MvpSimpleActivity<LoginView, LoginPresenter> implements View.OnClickListener, LoginView, PlatformActionListener {

    private LinearLayout llOther;
    private LinearLayout llRemember;
    private TextView tvWecat;
    private TextView tvQq;
    private TextView tvWeibo;
    private EditText etUname;
    private ImageView ivDelUname;
    private EditText etPwd;
    private ImageView ivDelPwd;
    private TextView tvFindPsw;
    private Button btLogin;
    private CheckBox checkbox;
    private TitleBarView titlebarView;

    private String mobile;//用户名
    private String pwd; //密码
    /**
     * Reused across attempts; it holds the last computed hash, or null until a hash has first
     * succeeded.
     */
    private String md5Pwd = null;
    /**
     * Set by loginSucc or thirdLoginSucc before the chat login starts, and read by saveLoginInfo;
     * while it is null, nothing is saved.
     */
    private UserInfo user;
    private static final int MSG_AUTH_CANCEL = 3;
    private static final int MSG_AUTH_ERROR = 4;
    private static final int MSG_AUTH_COMPLETE = 5;
    /**
     * Filled in onComplete before MSG_AUTH_COMPLETE is posted. Read by the handler, and by
     * thirdLoginSucc when it forwards to the captcha screen.
     */
    private String thirdId, type;//三方登录Id,和类型 1 qq，2 weixin， 3 sina
    private Handler handler = new Handler() { // 处理登录的方法(子线程中是不能处理UI的）
        @Override
        public void handleMessage(final Message msg) {
            switch (msg.what) {

                case MSG_AUTH_CANCEL: {
                    showToast("登录已取消");
                }
                break;
                case MSG_AUTH_ERROR: {
                    showToast("登录失败");
                }
                break;
                case MSG_AUTH_COMPLETE: {

                    // Uses the id and type stored by onComplete; a platform name that matches none
                    // of its three branches leaves the values from any earlier attempt.
                    getPresenter().thirdLogin(thirdId, type);


                }
                break;
            }
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_login);
        initView();
    }

    public void initView() {
        titlebarView = (TitleBarView) findViewById(R.id.titlebar_view);
        etUname = (EditText) findViewById(R.id.et_uname);
        ivDelUname = (ImageView) findViewById(R.id.iv_delUname);
        ivDelUname.setOnClickListener(this);
        etPwd = (EditText) findViewById(R.id.et_pwd);
        ivDelPwd = (ImageView) findViewById(R.id.iv_delPwd);
        ivDelPwd.setOnClickListener(this);
        btLogin = (Button) findViewById(R.id.bt_login);
        btLogin.setOnClickListener(this);
        tvFindPsw = (TextView) findViewById(R.id.tv_findPsw);
        tvFindPsw.setOnClickListener(this);
        checkbox = (CheckBox) findViewById(R.id.checkbox);
        llRemember = (LinearLayout) findViewById(R.id.ll_remember);
        llRemember.setOnClickListener(this);
        tvWecat = (TextView) findViewById(R.id.tv_wecat);
        tvWecat.setOnClickListener(this);
        tvQq = (TextView) findViewById(R.id.tv_qq);
        tvQq.setOnClickListener(this);
        tvWeibo = (TextView) findViewById(R.id.tv_weibo);
        tvWeibo.setOnClickListener(this);
        llOther = (LinearLayout) findViewById(R.id.ll_other);
        titlebarView.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title bar's right button opens registration without closing the login
                // screen.
                UIManager.turnToAct(LoginActivity.this, RegisterAct.class);
            }
        });
        initData();
    }


    public void initData() {
        // The saved phone decides the form state. An empty phone clears both fields. Otherwise the
        // phone is filled in, and a non-empty saved password both fills the field and ticks the
        // remember box, matching how saveLoginInfo stores an empty string when the box is
        // unticked.
        if (TextUtils.isEmpty(SharedPrefHelper.getInstance().getUserPhone())) {
            etUname.setText("");
            etPwd.setText("");
        } else {
            etUname.setText(SharedPrefHelper.getInstance().getUserPhone());//手机号
            if (!TextUtils.isEmpty(SharedPrefHelper.getInstance().getUserPwd())) {
                checkbox.setChecked(true);
                etPwd.setText(SharedPrefHelper.getInstance().getUserPwd());//密码
            } else {
                checkbox.setChecked(false);
            }
        }
        llOther.setVisibility(View.VISIBLE);

    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_delUname:
                etUname.setText(null);
                break;
            case R.id.iv_delPwd:
                etPwd.setText(null);
                break;
            case R.id.bt_login:
                doLogin();
                break;
            case R.id.tv_findPsw:
                Bundle b = new Bundle();
                b.putInt("from", 1);
                UIManager.turnToAct(this, ForgetpwdActivity.class, b);
                break;
            case R.id.ll_remember:
                // Tapping anywhere in the remember row flips the checkbox, whose state is read
                // when login data is saved.
                if (checkbox.isChecked()) {
                    checkbox.setChecked(false);

                } else {
                    checkbox.setChecked(true);
                }
                break;
            case R.id.tv_wecat:
                authorize(ShareSDK.getPlatform(Wechat.NAME));
                break;
            case R.id.tv_qq:
                authorize(ShareSDK.getPlatform(QQ.NAME));
                break;
            case R.id.tv_weibo:
                authorize(ShareSDK.getPlatform(SinaWeibo.NAME));
                break;
        }
    }

    //登录
    public void doLogin() {
        mobile = etUname.getText().toString().trim();
        pwd = etPwd.getText().toString().trim();

        // The empty checks run on trimmed text, so input of only spaces counts as empty; the phone
        // is checked before the password.
        if (TextUtils.isEmpty(mobile)) {
            showToast("请输入手机号");
        } else if (TextUtils.isEmpty(pwd)) {
            showToast("请输入密码");
        } else {
            try {
                // If hashing throws, the exception is only printed and login goes ahead with
                // md5Pwd as the previous attempt left it.
                md5Pwd = Md5Util.getMD5(pwd);
            } catch (Exception e) {
                e.printStackTrace();
            }
            getPresenter().login(mobile, md5Pwd);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK fills the form with the mobile and pwd extras from the returning screen;
        // result code 1 closes this activity instead.
        if (resultCode == RESULT_OK) {
            String mobile = data.getStringExtra("mobile");
            String pwd = data.getStringExtra("pwd");
            etUname.setText(mobile);
            etPwd.setText(pwd);
        }
        if (resultCode == 1) {
            finish();
        }
    }

    /**
     * 登录环信
     */
    public void loginEM(String userName, String password) {
        // Runs after the server login. The user name is the account's financial number, and the
        // password is a fixed string rather than the one the user typed.
        EMClient.getInstance().login(userName, password, new EMCallBack() {
            /**
             * 登陆成功的回调
             */
            @Override
            public void onSuccess() {
                dismissProgressDialog();//关闭
                /**
                 * 加载群信息到内存
                 */
                EMClient.getInstance().groupManager().loadAllGroups();
                /** 加载会话信息到内存*/
                EMClient.getInstance().chatManager().loadAllConversations();
                // turnToAct saves preferences and opens MainActivity only after groups and
                // conversations have been loaded into memory.
                turnToAct();
            }

            /**
             * 登陆错误的回调
             */
            @Override
            public void onError(final int code, final String message) {
                dismissProgressDialog();//关闭
                LogUtils.d("登录错误：code--" + code + "--message--" + message);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Error code 200 follows the same path as onSuccess, and any other code
                        // shows the server message. This branch runs inside runOnUiThread because
                        // the callback may arrive off the main thread.
                        if (code == 200) {
                            dismissProgressDialog();//关闭
                            EMClient.getInstance().groupManager().loadAllGroups();
                            EMClient.getInstance().chatManager().loadAllConversations();
                            turnToAct();
                        } else {
                            showToast(message);
                        }
                    }
                });
            }

            @Override
            public void onProgress(int i, String s) {

            }
        });
    }


    public void turnToAct() {
        // The chat auto-login flag and the preferences are written before MainActivity opens, and
        // finish() keeps the login screen off the back stack.
        SoftApplication.softApplication.setHXAutoLogin(true);
        saveLoginInfo();
        UIManager.turnToAct(this, MainActivity.class);//跳转到首页
        finish();
    }

    //保存登录信息
    private void saveLoginInfo() {
        if (user != null) {
            SharedPrefHelper.getInstance().setUserId(user.getUserId());//用户Id
            SharedPrefHelper.getInstance().setAvatar(user.getAvatar());//头像
            SharedPrefHelper.getInstance().setUserName(user.getUsername());
            SharedPrefHelper.getInstance().setMoney(user.getMoney());//钱包余额
            SharedPrefHelper.getInstance().setGold(user.getGold());//金币
            // A non-empty user type is stored as authenticated; an empty or null type is stored as
            // not authenticated.
            if (!TextUtils.isEmpty(user.getType())) {//是否已经身份认证了
                SharedPrefHelper.getInstance().setAuthStatus(true);
            } else {
                SharedPrefHelper.getInstance().setAuthStatus(false);
            }
            SharedPrefHelper.getInstance().settradePassword(user.getTradePassword());//交易密码
            SharedPrefHelper.getInstance().setQrcode(user.getQrcode());
            SharedPrefHelper.getInstance().setInvitationCode(user.getInvitationCode());
            SharedPrefHelper.getInstance().setfinancialnumber(user.getFinancialnumber());
            SharedPrefHelper.getInstance().setAddress(user.getAddress());
            // Skipped when mobile is empty, as after a bound third-party login that sets it to
            // null, so the phone saved earlier is kept.
            if (!TextUtils.isEmpty(mobile)) {
                SharedPrefHelper.getInstance().setUserPhone(mobile);
            }
            // For phone login, pwd is the plain text the user typed; for a bound third-party
            // login, it is the password returned by the server.
            if (checkbox.isChecked()) {
                SharedPrefHelper.getInstance().setUserPwd(pwd);
            } else {
                SharedPrefHelper.getInstance().setUserPwd("");
            }
        }
    }

    //登录成功返回结果
    @Override
    public void loginSucc(UserResponse mResponse) {
        if (mResponse == null || mResponse.getUser() == null) {
            showToast("获取登录信息失败");
            return;
        }
        // user must be set before loginEM, because the success path of loginEM calls
        // saveLoginInfo, which reads this field.
        user = mResponse.getUser();
        // The emp credentials are stored only when present; otherwise any values saved earlier
        // stay.
        if (mResponse.emp != null) {
            SharedPrefHelper.getInstance().setDvmAccount(mResponse.emp.account);
            SharedPrefHelper.getInstance().setDvmPwd(mResponse.emp.accountTokenPwd);
        }

        if (mResponse.getToken() != null) {
            SharedPrefHelper.getInstance().setToken(mResponse.getToken());
//        保存token
        }

        if (mResponse.getUser() != null) {
            loginEM(mResponse.getUser().getFinancialnumber(), "123456");
        }
    }

    //第三方登录成功回调
    @Override
    public void thirdLoginSucc(UserResponse mResponse) {
        if (mResponse == null || mResponse.getUser() == null) {
            showToast("获取登录信息失败");
            return;
        }
        user = mResponse.getUser();
        if (mResponse.emp != null) {
            SharedPrefHelper.getInstance().setDvmAccount(mResponse.emp.account);
            SharedPrefHelper.getInstance().setDvmPwd(mResponse.emp.accountTokenPwd);
        }
        if (mResponse.getToken() != null) {
            SharedPrefHelper.getInstance().setToken(mResponse.getToken());
//        保存token
        }

        // Only an is_bunding value of exactly y counts as bound. Any other value, including null,
        // sends the user to CaptchaLoginActivity with the third-party id, the type and the
        // remember choice.
        if ("y".equals(mResponse.getIs_bunding())) {
            mobile = null;
            loginEM(mResponse.getUser().getFinancialnumber(), "123456");
            pwd = mResponse.getUser().getPassword();
            if (checkbox.isChecked()) {
                // The password is written here and again in saveLoginInfo after the chat login;
                // both writes follow the remember box.
                SharedPrefHelper.getInstance().setUserPwd(mResponse.getUser().getPassword());
            } else {
                SharedPrefHelper.getInstance().setUserPwd("");
            }
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("type", "2");
            bundle.putString("third", thirdId);
            bundle.putString("thirdtype", type);
            bundle.putBoolean("savePwd", checkbox.isChecked());
            UIManager.turnToAct(this, CaptchaLoginActivity.class, bundle);
        }

    }

    /*若是想要实现授权功能，就需要先调用Platform.removeAccount(true)方法,
         * 为了每次都能获取到登录相关的参数或监听回调。
         */
    private void authorize(Platform plat) {
        // Clearing the stored account makes every tap run authorization again, so onComplete fires
        // each time with fresh user data.
        plat.removeAccount(true);
        dismissProgressDialog();
        plat.setPlatformActionListener(this);
        plat.SSOSetting(false);
        //要数据不要功能，主要体现在不会重复出现授权界面
        plat.showUser(null);
        // The progress dialog shown here is dismissed in onError, in onCancel or in the chat login
        // callbacks.
        showProgressDialog();
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
        // Only the user-info action continues. QQ and Weibo use the platform user id and WeChat
        // uses the unionid, giving types 1, 3 and 2.
        if (action == Platform.ACTION_USER_INFOR) {
            if (platform.getName().equals("QQ")) {
                type = "1";
                thirdId = platform.getDb().getUserId();
            } else if (platform.getName().equals("SinaWeibo")) {
                thirdId = platform.getDb().getUserId();
                type = "3";
            } else if (platform.getName().equals("Wechat")) {
                thirdId = platform.getDb().get("unionid");
                type = "2";
            }
            // The presenter call is posted to the handler rather than made from inside this
            // ShareSDK callback.
            handler.sendEmptyMessage(MSG_AUTH_COMPLETE);
        }
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        LogUtils.d("=======微信登录失败=======" + throwable.toString() + "====" + i);

        throwable.printStackTrace();
        dismissProgressDialog();
        // Error and cancel both dismiss the dialog here and leave the toast to the handler, which
        // runs on the main thread.
        handler.sendEmptyMessage(MSG_AUTH_ERROR);
    }

    @Override
    public void onCancel(Platform platform, int i) {
        dismissProgressDialog();
        handler.sendEmptyMessage(MSG_AUTH_CANCEL);

    }

}
