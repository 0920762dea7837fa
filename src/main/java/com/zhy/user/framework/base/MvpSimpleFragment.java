/*
 * Presenter-based fragment that, like MvpSimpleActivity, registers with NetChangeManager in
 * onCreate, mirrors connectivity into isNetConnected and unregisters in onDestroy. Dialogs, toasts
 * and re-login go through its own ViewSupport, with the host activity as Context.
 */
package com.zhy.user.framework.base;

import android.os.Bundle;
import android.widget.Toast;

import com.zhy.user.framework.manager.INetChangedListener;
import com.zhy.user.framework.manager.NetChangeManager;
import com.zhy.user.framework.utils.NetUtil;
import com.zhy.user.framework.utils.ToastUtil;

import mvp.cn.common.MvpFragment;
import mvp.cn.common.MvpView;
import mvp.cn.rx.MvpRxSimplePresenter;

/**
 * ListViewMvpFragment without the list; the host activity is the Context.
 */
public abstract class MvpSimpleFragment<V extends MvpView, P extends MvpRxSimplePresenter<V>> extends MvpFragment<V, P> implements BaseView, INetChangedListener {

    public boolean isNetConnected;
    private final ViewSupport support = new ViewSupport();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NetChangeManager.newInstance(getActivity()).addMinitor(this);
        // Starts from the state at creation; later values arrive only through onNetChanged.
        isNetConnected = NetUtil.isNetworkConnected(getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        support.dismissProgress();
        // The removal matters because the singleton list would otherwise keep this fragment
        // reachable and notified after it is destroyed.
        NetChangeManager.newInstance(getActivity()).removeMinitor(this);
    }

    @Override
    public void onNetChanged(boolean disconnect, boolean connect) {
        isNetConnected = connect;
    }

    @Override
    public void showProgressDialog() {
        // A detached fragment passes null here, and ViewSupport then shows nothing.
        support.showProgress(getActivity(), "加载中...");
    }

    @Override
    public void showProgressDialog(String msg) {
        support.showProgress(getActivity(), msg);
    }

    @Override
    public void dismissProgressDialog() {
        support.dismissProgress();
    }

    @Override
    public void showToast(String info) {
        ToastUtil.showToast(getActivity(), info);
    }

    @Override
    public void showToastLong(String info) {
        ToastUtil.show(getActivity(), info, Toast.LENGTH_LONG);
    }

    @Override
    public void reLogin(String msg) {
        showToast(msg);
        // With no host activity, ViewSupport.reLogin returns at once, so only the toast call
        // happens.
        ViewSupport.reLogin(getActivity());
    }
}
