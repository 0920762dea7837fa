/*
 * Presenter-based base screen. onCreate adds it to AppManager and to the NetChangeManager
 * listeners and records the current connection, onNetChanged keeps isNetConnected up to date, and
 * onDestroy undoes both registrations. Dialogs, the status bar and re-login go through a
 * ViewSupport owned by this instance, so each screen has at most one progress dialog open.
 */
package com.zhy.user.framework.base;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.widget.Toast;

import com.zhy.user.R;
import com.zhy.user.framework.manager.INetChangedListener;
import com.zhy.user.framework.manager.NetChangeManager;
import com.zhy.user.framework.utils.AppManager;
import com.zhy.user.framework.utils.DensityUtil;
import com.zhy.user.framework.utils.NetUtil;
import com.zhy.user.framework.utils.ToastUtil;

import mvp.cn.common.MvpActivity;
import mvp.cn.common.MvpView;
import mvp.cn.rx.MvpRxSimplePresenter;

/**
 * ListViewMvpActivity without the list. barColor and isSetBarDarkFont are read in
 * setContentView(int), so subclasses set them before calling it.
 */
public abstract class MvpSimpleActivity<V extends MvpView, P extends MvpRxSimplePresenter<V>> extends MvpActivity<V, P> implements BaseView, INetChangedListener {

    public int barColor = R.color.title_color;
    public boolean isSetBarDarkFont;
    /**
     * True while the network is up; set in onCreate and then by each onNetChanged call.
     */
    public boolean isNetConnected;

    private final ViewSupport support = new ViewSupport();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        NetChangeManager.newInstance(this).addMinitor(this);
        // Sampled once here, because NetChangeManager reports only later changes and does not call
        // a listener when it is added.
        isNetConnected = NetUtil.isNetworkConnected(this);
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        // Runs after the content is set, so ImmersionBar styles the new window with the current
        // barColor.
        support.initBar(this, barColor, isSetBarDarkFont);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissProgressDialog();
        support.destroyBar();
        AppManager.getAppManager().finishActivity(this);
        // The listener list lives in a singleton, so without this removal it would keep calling,
        // and holding, this screen after it is destroyed.
        NetChangeManager.newInstance(this).removeMinitor(this);
    }

    @Override
    public void onNetChanged(boolean disconnect, boolean connect) {
        // Only the connect flag is stored; disconnect is not read.
        isNetConnected = connect;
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

    @Override
    public void showToastLong(String info) {
        ToastUtil.show(this, info, Toast.LENGTH_LONG);
    }

    @Override
    public void reLogin(String msg) {
        showToast(msg);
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
