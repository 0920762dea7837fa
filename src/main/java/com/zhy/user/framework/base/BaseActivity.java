/*
 * Base screen without a presenter that joins AppManager's list of open screens in onCreate and
 * leaves it in onDestroy. Progress dialogs, status bar set-up and re-login go through its own
 * ViewSupport. The dialog belongs to that instance, so a screen shows at most one progress dialog
 * and a new one replaces the last.
 */
package com.zhy.user.framework.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.zhy.user.R;
import com.zhy.user.framework.utils.AppManager;
import com.zhy.user.framework.utils.DensityUtil;
import com.zhy.user.framework.utils.ToastUtil;

/**
 * Base for screens without a presenter. barColor and isSetBarDarkFont are read in
 * setContentView(int), so subclasses set them before calling it.
 */
public class BaseActivity extends AppCompatActivity implements BaseView {

    public int barColor = R.color.title_color;
    public boolean isSetBarDarkFont;

    private final ViewSupport support = new ViewSupport();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        // The bar is styled after the content exists, using whatever barColor and isSetBarDarkFont
        // hold at this moment.
        support.initBar(this, barColor, isSetBarDarkFont);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closing the dialog here keeps it from outliving its window.
        dismissProgressDialog();
        support.destroyBar();
        AppManager.getAppManager().finishActivity(this);
    }

    public Activity getActivity() {
        // Returns the screen itself, mirroring the fragment method of the same name.
        return this;
    }

    @Override
    public void showProgressDialog() {
        support.showProgress(this, "加载中...");
    }

    @Override
    public void showProgressDialog(String msg) {
        support.showProgress(this, msg);
    }

    @Override
    public void dismissProgressDialog() {
        support.dismissProgress();
    }

    @Override
    public void showToast(String info) {
        ToastUtil.showToast(this, info);
    }

    public void showToast(int resId) {
        showToast(getString(resId));
    }

    @Override
    public void showToastLong(String info) {
        ToastUtil.show(this, info, Toast.LENGTH_LONG);
    }

    @Override
    public void reLogin(String msg) {
        showToast(msg);
        // The toast is shown first; ViewSupport.reLogin then clears the stored session, logs out
        // of chat and opens the login screen once the logout callback returns.
        ViewSupport.reLogin(this);
    }

    public void hideSoftKeyboard() {
        ViewSupport.hideSoftKeyboard(this);
    }

    public int getScreenWidth() {
        return DensityUtil.getScreenWidth(this);
    }

    public int getScreenHeight() {
        return DensityUtil.getScreenHeight(this);
    }
}
