package com.zhy.user.framework.application;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.zhy.user.framework.manager.NetWorkStateReceiver;

public class SoftApplication extends Application {

    /**
     * Set first in onCreate: SharedPrefHelper and toasts read it.
     */
    public static SoftApplication softApplication;

    private boolean hxAutoLogin;

    @Override
    public void onCreate() {
        super.onCreate();
        softApplication = this;
        // Connectivity broadcasts reach only receivers registered in code (API 24+).
        registerReceiver(new NetWorkStateReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void hidesoft(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Set after a chat login succeeds. The chat and push stand-ins need no set-up and keep no
     * session between starts, so the flag is only remembered here.
     */
    public void setHXAutoLogin(boolean autoLogin) {
        hxAutoLogin = autoLogin;
    }

    /**
     * Tab title size in sp (callers pass it to TextView.setTextSize): smaller on narrow screens.
     */
    public static int adjustFontSize(int screenWidth, int screenHeight) {
        int narrow = Math.min(screenWidth, screenHeight);
        return narrow <= 480 ? 12 : narrow <= 720 ? 14 : 15;
    }
}
