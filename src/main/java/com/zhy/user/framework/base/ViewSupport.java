package com.zhy.user.framework.base;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import cn.jpush.android.api.JPushInterface;

import com.gyf.barlibrary.ImmersionBar;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.zhy.user.R;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.framework.utils.AppManager;
import com.zhy.user.framework.widget.CustomerDialog;
import com.zhy.user.ui.login.activity.LoginActivity;

/**
 * What the base activities and fragments share: one progress dialog at a time, shown and closed
 * on the UI thread (presenters and SDK callbacks call from other threads), the status bar colour
 * and the re-login.
 */
final class ViewSupport {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private CustomerDialog progressDialog;
    private ImmersionBar bar;

    static void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            MAIN.post(r);
        }
    }

    void showProgress(final Context context, final String msg) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                closeDialog();
                if (context == null) {
                    return;
                }
                progressDialog = new CustomerDialog(context, R.style.dialog_style);
                progressDialog.setMessage(msg);
                // show() throws BadTokenException when the window is already gone.
                try {
                    progressDialog.show();
                } catch (WindowManager.BadTokenException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Safe to call twice or with no dialog showing.
     */
    void dismissProgress() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                closeDialog();
            }
        });
    }

    private void closeDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            try {
                progressDialog.dismiss();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        progressDialog = null;
    }

    void initBar(Activity activity, int color, boolean darkFont) {
        bar = ImmersionBar.with(activity);
        bar.statusBarColor(color);
        bar.barColor(color);
        if (darkFont) {
            bar.statusBarDarkFont(true);
        }
        bar.init();
    }

    void destroyBar() {
        if (bar != null) {
            bar.destroy();
        }
    }

    static void hideSoftKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * Clears the stored session, logs out of chat, then opens the login screen and closes the
     * others. Session data is cleared first, so it is gone even when the chat logout fails.
     * Does nothing without an activity (a fragment already detached).
     */
    static void reLogin(final Activity activity) {
        if (activity == null) {
            return;
        }
        JPushInterface.setAlias(activity.getApplicationContext(), "", null);
        SharedPrefHelper.getInstance().setUserId("");
        SharedPrefHelper.getInstance().setUserPwd("");
        SharedPrefHelper.getInstance().setAvatar("");
        SharedPrefHelper.getInstance().setUserName("");
        SharedPrefHelper.getInstance().setMoney("");
        SharedPrefHelper.getInstance().setGold("");
        SharedPrefHelper.getInstance().setAuthStatus(false);
        SharedPrefHelper.getInstance().settradePassword("");
        SharedPrefHelper.getInstance().setQrcode("");
        SharedPrefHelper.getInstance().setInvitationCode("");
        SharedPrefHelper.getInstance().setfinancialnumber("");
        SharedPrefHelper.getInstance().setAddress("");
        SharedPrefHelper.getInstance().setAlias("");
        EMClient.getInstance().logout(true, new EMCallBack() {
            @Override
            public void onSuccess() {
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        UIManager.turnToAct(activity, LoginActivity.class);
                        AppManager.getAppManager().finishAllActivity();
                    }
                });
            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(int code, String message) {
                onSuccess();
            }
        });
    }
}
