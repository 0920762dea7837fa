/*
 * Shows the launch screen for one second, then routes the user and finishes itself in every
 * branch: to MainActivity when a password is cached, to GuideActivity on the very first launch,
 * and otherwise to LoginActivity.
 */
package com.zhy.user.ui.login.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.zhy.user.R;
import com.zhy.user.framework.base.FullscreenActivity;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.ui.main.MainActivity;

/**
 * @Description: app启动页
 */
public class SplashActivity extends FullscreenActivity {

    private ImageView iv_icon;

    private final Handler mHandler = new Handler();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_splash);
        initView();

    }

    private void initView() {
        // The one-second delay is posted on mHandler so that onDestroy can remove it.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                autoLogin();
            }
        }, 1000);

    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending callback, so leaving within the first second stops
        // autoLogin from starting another screen.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * 自动登录
     *
     */
    private void autoLogin() {
        if (!TextUtils.isEmpty(SharedPrefHelper.getInstance().getUserPwd())) {
            //已缓存密码则直接进入主页
            UIManager.turnToAct(this, MainActivity.class);
            overridePendingTransition(R.anim.first, R.anim.second);
            finish();
        } else {
            notLogin();
        }
    }

    public void notLogin() {


        // The first-launch flag is cleared before navigating, so the guide appears only once;
        // later launches without a cached password go to login.
        if (SharedPrefHelper.getInstance().getIsFirst()) {
            SharedPrefHelper.getInstance().setIsFirst(false);
            UIManager.turnToAct(this, GuideActivity.class);
            finish();
        } else {
            UIManager.turnToAct(this, LoginActivity.class);
            finish();
        }

    }
}
