/*
 * Runs a two-step owner phone check for one house, whose id arrives as the hnId extra, and then
 * opens SubReViewAct. The single input field first takes the owner's phone number, and the sure
 * button asks the presenter for a code. The getCode callback then clears the field, swaps the sure
 * button for the submit button and changes the prompt. The field next takes the code, which the
 * submit button sends with the stored user id to checkCode. A passing check posts a refresh
 * through EventBus, reloads the user's details, registers a JPush alias and logs into the
 * Hyphenate chat client, whose success moves on.
 */
package com.zhy.user.ui.auth.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.zhy.user.R;
import com.zhy.user.framework.application.SoftApplication;
import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.framework.base.MvpSimpleActivity;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.framework.utils.LogUtil;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.framework.utils.StringUtil;
import com.zhy.user.receiver.MessageEvent;
import com.zhy.user.ui.auth.presenter.OwnerCaptchaPresenter;
import com.zhy.user.ui.auth.view.OwnerCaptchaView;
import com.zhy.user.ui.login.bean.UserResponse;

import java.util.HashSet;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * <p>description：验证码
 */
public class PhoneAutoActivity extends MvpSimpleActivity<OwnerCaptchaView, OwnerCaptchaPresenter> implements View.OnClickListener, OwnerCaptchaView {
    /**
     * Holds the phone number in the first step and the verification code in the second; getCode
     * clears it between the two.
     */
    public EditText code_et;
    public Button cancel_btn, sure_btn;
    private Button submit_btn;
    private LinearLayout ll;
    private TextView title_tv;
    private TextView error_tv;
    int type = 0;
    /**
     * hnId is read once in initView and sent with both the code request and the code check.
     */
    String phone, hnId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_auth_phone);
        initView();
    }

    private void initView() {
        hnId = getIntent().getStringExtra("hnId");
        code_et = (EditText) findViewById(R.id.code_et);
        cancel_btn = (Button) findViewById(R.id.cancel_btn);
        sure_btn = (Button) findViewById(R.id.sure_btn);
        ll = (LinearLayout) findViewById(R.id.ll);
        title_tv = (TextView) findViewById(R.id.title_tv);
        submit_btn = (Button) findViewById(R.id.submit_btn);
        error_tv = (TextView) findViewById(R.id.error_tv);
        submit_btn.setOnClickListener(this);
        cancel_btn.setOnClickListener(this);
        sure_btn.setOnClickListener(this);
        ll.setOnClickListener(this);
        title_tv.setText("请补全业主手机号，点击确定后通过验证码校验完成认证");
        // The page starts in the phone step with sure visible and submit gone; getCode flips the
        // two buttons.
        submit_btn.setVisibility(View.GONE);
        sure_btn.setVisibility(View.VISIBLE);
    }

    @Override
    public OwnerCaptchaPresenter createPresenter() {
        return new OwnerCaptchaPresenter();
    }

    @Override
    public void ownerCaptcha(BaseResponse registerResponse) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll:
                // Tapping the outer layout hides the soft keyboard for the tapped view.
                SoftApplication.softApplication.hidesoft(v);
                break;
            case R.id.cancel_btn:
                finish();
                break;
            case R.id.sure_btn:
                phone = code_et.getText().toString();
                // Empty input stops here with a toast; the number's format is not checked before
                // the request.
                if (!StringUtil.isNotNull(code_et.getText().toString())) {
                    showToast("请输入手机号");
                    return;
                }
                getPresenter().getCode(code_et.getText().toString(), hnId);
                break;
            case R.id.submit_btn:
                // Sends the code typed in the second step, the stored user id and the same hnId
                // that was used for the code request.
                getPresenter().checkCode(SharedPrefHelper.getInstance().getUserId(), code_et.getText().toString(), hnId);
                break;
        }
    }

    @Override
    public void myDetails(UserResponse userResponse) {
        // Marks the user as authenticated only when the returned user exists and has a non-empty
        // type; any other reply stores false, overwriting an earlier true.
        if (userResponse.getUser() != null && !TextUtils.isEmpty(userResponse.getUser().getType())) {
            SharedPrefHelper.getInstance().setAuthStatus(true);
        } else {
            SharedPrefHelper.getInstance().setAuthStatus(false);
        }
    }

    @Override
    public void getCode(BaseResponse response) {
        code_et.setText("");
        title_tv.setText("为了您的房屋信息安全，请输入当前房屋业主手机验证码");
        submit_btn.setVisibility(View.VISIBLE);
        sure_btn.setVisibility(View.GONE);
        // Hides any error text left over from an earlier failed check.
        error_tv.setVisibility(View.INVISIBLE);
    }

    @Override
    public void checkCode(BaseResponse response) {
        // Error code 500 is the only reply treated as a wrong code; the page stays open so the
        // user can retype, and every other code counts as a pass.
        if (response.errCode == 500) {
            error_tv.setVisibility(View.VISIBLE);
            error_tv.setText("验证码输入有误，请重新验证");
        } else {
            EventBus.getDefault().post(new MessageEvent<>(MessageEvent.REFRESH_MY_COMMUNIT));
            // Fetches the user's details again; the reply lands in myDetails, which updates the
            // stored auth status.
            getPresenter().myDetails(SharedPrefHelper.getInstance().getUserId());
            //设置极光Id
            if (StringUtil.isNotNull(SharedPrefHelper.getInstance().getUserName())) {
                // The stored user name is used both as the alias and as the single tag; the result
                // arrives in mAliasCallback, which only logs it.
                Set<String> set = new HashSet<>();
                set.add(SharedPrefHelper.getInstance().getUserName());
                JPushInterface.setAliasAndTags(getApplicationContext(), SharedPrefHelper.getInstance().getUserName(), set, mAliasCallback);
            }
            // The chat login account is the stored financial number; leaving this page waits only
            // for the login callback, not for the JPush or detail calls.
            loginEM(SharedPrefHelper.getInstance().getfinancialnumber(), "123456");
        }
    }

    /**
     * 登录环信
     */
    public void loginEM(final String account, final String password) {
        // login is asynchronous, and its callback decides whether turnToAct runs, so a failed
        // login other than code 200 leaves this page open.
        EMClient.getInstance().login(account, password, new EMCallBack() {
            @Override
            public void onSuccess() {
                LogUtils.d("环信登录成功------------");
                dismissProgressDialog();
                // ** 第一次登录或者之前logout后再登录，加载所有本地群和回话
                // ** manually load all local groups and
                // conversations
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                turnToAct();
            }

            @Override
            public void onProgress(int progress, String status) {
            }

            @Override
            public void onError(final int code, String message) {
                LogUtils.d("登录错误：code--" + code + "--message--" + message);
                // Code 200 also proceeds to the next page, the same as onSuccess.
                if (code == 200) {
                    turnToAct();
                }
                // The toast is posted through runOnUiThread because the callback is not assumed to
                // run on the main thread; only code 202 shows a message, and other codes are just
                // logged.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (code == 202) {
                            showToast("账号密码错误");
                        }
                    }
                });
            }
        });
    }

    public void turnToAct() {
        // Sets the application's automatic chat login flag before opening SubReViewAct, then
        // closes this page so back does not return here.
        SoftApplication.softApplication.setHXAutoLogin(true);
        UIManager.turnToAct(PhoneAutoActivity.this, SubReViewAct.class);
        finish();
    }

    /**
     * Receives the JPush alias result; 0 and 6002 get fixed log texts, every other code logs its
     * number, and no retry is made here.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            switch (code) {
                case 0:
                    logs = "Set tag and alias success";
                    // mAliasCallback回调结果为0，表明该别名设置成功
                    break;
                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    //如果调用已经是60s了，依然超时，则重新连接极光并且再次调用即可
                    break;
                default:
                    logs = "Failed with errorCode = " + code;
            }
            LogUtil.log(logs);
        }
    };
}
