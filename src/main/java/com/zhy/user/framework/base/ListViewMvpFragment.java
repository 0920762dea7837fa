/*
 * Base fragment for MVP screens with a pull-to-refresh list, offering the same toast,
 * progress-dialog, paging and re-login helpers as the activity base but working through the host
 * activity from getActivity. initListView fires request() at once and wires pull-down to reload
 * page 1 and pull-up to load the next page. After each response the subclass calls stopRefresh,
 * which empties the list on page 1, then adds its items and calls endRefresh to pick the refresh
 * mode from the list size. Network monitoring follows the view lifecycle: it is registered in
 * onViewCreated and removed in onDestroyView.
 */
package com.zhy.user.framework.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.zhy.user.R;
import com.zhy.user.framework.manager.INetChangedListener;
import com.zhy.user.framework.manager.NetChangeManager;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.framework.utils.AppManager;
import com.zhy.user.framework.utils.NetUtil;
import com.zhy.user.framework.widget.CustomerDialog;
import com.zhy.user.ui.login.activity.LoginActivity;

import java.util.List;

import mvp.cn.common.MvpFragment;
import mvp.cn.common.MvpView;
import mvp.cn.rx.MvpRxSimplePresenter;

/**
 * MVP模式Fragment基类
 * @param <V>
 * @param <P>
 */

public abstract class ListViewMvpFragment<V extends MvpView, P extends MvpRxSimplePresenter<V>> extends MvpFragment<V, P> implements MvpView, INetChangedListener {
    /**
     * True when the network was connected at the last check or change notification; only
     * subclasses read it, not this class.
     */
    public boolean isNetConnected;
    /**
     * Reference to the subclass's adapter data; stopRefresh may clear it and endRefresh reads its
     * size, so the subclass must keep adding to this same list object.
     */
    private List list;
    private CustomerDialog progressDialog;

    public PullToRefreshListView refreshListView;
    public ListView listView;
    /**
     * One-based page that request() should fetch; it is 1 after a pull-down or empty-view tap and
     * one higher after each pull-up.
     */
    public int currPage = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Seeded here; afterwards onNetChanged updates it while the view exists.
        isNetConnected = NetUtil.isNetworkConnected(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered for each created view and removed in onDestroyView.
        NetChangeManager.newInstance(getActivity()).addMinitor(this);
        // Re-read because the network may have changed while the view was destroyed and the
        // monitor was unregistered.
        isNetConnected = NetUtil.isNetworkConnected(getActivity());
    }

    public void initListView(PullToRefreshListView refreshListView, List list) {
        this.refreshListView = refreshListView;
        this.list = list;
        // Starts with pull-down only; endRefresh turns on pull-up once a full page has arrived.
        refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        listView = refreshListView.getRefreshableView();
        listView.setSelector(R.color.transparent);
        refreshListView.getLoadingLayoutProxy().setRefreshingLabel(getResources().getString(R.string.Is_refreshing));//Is refreshing
        refreshListView.getLoadingLayoutProxy().setPullLabel(getResources().getString(R.string.pull_to_refresh));//pull to refresh
        refreshListView.getLoadingLayoutProxy().setReleaseLabel(getResources().getString(R.string.Release_began_to_refresh));//Release began to refresh
        refreshListView.getLoadingLayoutProxy().setLastUpdatedLabel(getResources().getString(R.string.Date_last_updated) + getCurrTime());//Date last updated
        // Unlike the activity base, no progress dialog is shown before this first request; a
        // subclass can call showProgressDialog itself.
        request();
        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // 下拉刷新
                refreshView.getLoadingLayoutProxy().setRefreshingLabel(getResources().getString(R.string.Is_refreshing));//Is refreshing
                refreshView.getLoadingLayoutProxy().setPullLabel(getResources().getString(R.string.pull_to_refresh));//pull to refresh
                refreshView.getLoadingLayoutProxy().setReleaseLabel(getResources().getString(R.string.Release_began_to_refresh));//Release began to refresh
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(getResources().getString(R.string.Date_last_updated) + getCurrTime());//Date last updated
                currPage = 1;
                request();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // 上拉加载
                refreshView.getLoadingLayoutProxy().setRefreshingLabel(getResources().getString(R.string.Being_loaded));//Being loaded
                refreshView.getLoadingLayoutProxy().setPullLabel(getResources().getString(R.string.The_load_more));//The load more
                refreshView.getLoadingLayoutProxy().setReleaseLabel(getResources().getString(R.string.Release_the_start_loading));//Release the start loading
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(getResources().getString(R.string.The_last_loading_time) + getCurrTime());//The last loading time
                // The page number is raised before the request is sent, e.g. from 2 to 3.
                currPage++;
                request();
            }
        });
    }

    /**
     * Called from initListView, from both pull callbacks and from the empty-view tap;
     * implementations read currPage.
     */
    public abstract void request();

    @Override
    public void onNetChanged(boolean oldStatus, boolean newStatus) {
        this.isNetConnected = newStatus;
    }

    /**
     * 获取当前时间，上下拉刷新的时候需要用到
     *
     * @return
     */
    public String getCurrTime() {
        // Time of day only, formatted for the host's locale, e.g. 09:30, and appended to the
        // refresh labels.
        String str = DateUtils.formatDateTime(getActivity(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME);
        return str;
    }


    /**
     * 停止刷新，如果为第一页，则清除所有集合数据
     */
    public void stopRefresh() {
        // Must run before page-1 results are added, because calling it afterwards with currPage at
        // 1 would clear the new items too; on later pages the list is kept so results append.
        refreshListView.onRefreshComplete();
        if (currPage == 1) {
            list.clear();
        }
    }

    /**
     * 根据集合数据的数量设置刷新方式
     *
     * @param view 传进来没有数据时的视图
     */
    public void endRefresh(View view) {
        // Ten items per page: with 0 items the empty view is shown, with 30 pull-up is enabled,
        // and with 27 the last page is assumed and only pull-down stays.
        if (list.size() == 0) {
            //集合为空
            refreshListView.setEmptyView(view);
            refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        } else if (list.size() > 0 && (list.size() % 10 == 0)) {
            //集合大于0，并且%10==0表示有更多数据
            refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        } else {
            //集合大于0，并且%10!=0表示没有更多数据
            refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }
        // The tap listener is set even when items exist; it reloads from page 1 and replaces any
        // earlier listener on the view.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currPage = 1;
                request();
            }
        });
    }

    @Override
    public void showProgressDialog() {
        // Replaces any dialog still showing so only one is tracked; the dialog is built on the
        // host activity's context.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        progressDialog = new CustomerDialog(getActivity(), R.style.dialog_style);
        progressDialog.setMessage("加载中...");
        // BadTokenException from a window that is gone is logged instead of thrown; progressDialog
        // then references a dialog that never showed.
        try {
            progressDialog.show();
        } catch (WindowManager.BadTokenException exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void showProgressDialog(String msg) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        // Same replace-then-show steps as the default overload, with the caller's message.
        progressDialog = new CustomerDialog(getActivity(), R.style.dialog_style);
        progressDialog.setMessage(msg);
        try {
            progressDialog.show();
        } catch (WindowManager.BadTokenException exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void dismissProgressDialog() {
        // Leaves the field as it is when nothing is showing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void showToast(String info) {
        Toast.makeText(getActivity(), info, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showToastLong(String info) {
        Toast.makeText(getActivity(), info, Toast.LENGTH_LONG).show();
    }

    /**
     * Unlike the activity version, a null or empty message shows no toast; the stored user fields
     * are then reset and the chat client is logged out, with navigation left to the callback.
     */
    public void reLogin(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            showToast(msg);
        }
        // JPush receives an empty alias with no callback, clearing the alias for this device.
        JPushInterface.setAlias(getActivity(), "", null);
        SharedPrefHelper.getInstance().setUserId("");
        SharedPrefHelper.getInstance().setUserPwd("");
        SharedPrefHelper.getInstance().setAvatar("");
        SharedPrefHelper.getInstance().setUserName("");
        SharedPrefHelper.getInstance().setMoney("");
        SharedPrefHelper.getInstance().setGold("");
        // The auth status is the one field reset to false rather than to an empty string.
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
                // Reached on successful logout and from onError, so the user is sent to login
                // either way.
                UIManager.turnToAct(getActivity(), LoginActivity.class);
                AppManager.getAppManager().finishAllActivity();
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


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the registration from onViewCreated so that a fragment whose view is gone stops
        // receiving network changes.
        NetChangeManager.newInstance(getActivity()).removeMinitor(this);
    }
}
