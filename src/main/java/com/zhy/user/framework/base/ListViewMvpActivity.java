/*
 * Base activity for MVP screens that show a pull-to-refresh list, adding toasts, a single progress
 * dialog, network-state tracking, a tinted status bar and a forced re-login flow. A subclass calls
 * setContentView, then calls initListView with its PullToRefreshListView and the list behind its
 * adapter. initListView shows the dialog and calls the subclass's request(), which loads page
 * currPage. When results arrive, the subclass calls stopRefresh and endRefresh, and endRefresh
 * decides from the list size whether pull-up paging is enabled. onCreate registers the activity
 * with AppManager and NetChangeManager, onDestroy unregisters it, and onNetChanged keeps
 * isNetConnected current in between.
 */
package com.zhy.user.framework.base;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.text.format.DateUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.gyf.barlibrary.ImmersionBar;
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

import mvp.cn.common.MvpActivity;
import mvp.cn.common.MvpView;
import mvp.cn.rx.MvpRxSimplePresenter;

/**
 * MVPActivity基类
 * @param <V>
 * @param <P>
 */
public abstract class ListViewMvpActivity<V extends MvpView, P extends MvpRxSimplePresenter<V>> extends MvpActivity<V, P> implements MvpView, INetChangedListener {
    /**
     * The one progress dialog this activity tracks; each show call replaces it, and dismissal sets
     * it back to null.
     */
    private CustomerDialog progressDialog;
    /**
     * Read only inside setContentView, so a subclass must set it, and barColor, before calling
     * setContentView for them to take effect.
     */
    public boolean isAllowOneScreen = true;
    /**
     * Color resource id passed to ImmersionBar for both the status bar and the bars as a whole.
     */
    public int barColor = R.color.title_color;
    public boolean isNetConnected;

    private ImmersionBar mImmersionBar;
    /**
     * The caller's data list, held by reference so endRefresh sees the items the subclass has
     * added since initListView.
     */
    private List list;

    public PullToRefreshListView refreshListView;
    public ListView listView;
    /**
     * One-based page number that request() is expected to load: pull-down resets it to 1 and
     * pull-up adds one, e.g. 1, then 2 after the first pull-up, then 1 again after a pull-down.
     */
    public int currPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        NetChangeManager.newInstance(this).addMinitor(this);
        // Seeds the flag; from then on onNetChanged overwrites it with each new status delivered
        // by NetChangeManager.
        isNetConnected = NetUtil.isNetworkConnected(this);
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        // The bar is set up only after the layout is inflated; when the flag is false
        // mImmersionBar stays null, which onDestroy checks before destroying it.
        if (isAllowOneScreen) {
            mImmersionBar = ImmersionBar.with(this);
            mImmersionBar.statusBarColor(barColor);
            mImmersionBar.barColor(barColor);
            mImmersionBar.init();
        }
    }

    @Override
    public void showToast(String info) {
        Toast.makeText(this, info, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showToastLong(String info) {
        Toast.makeText(this, info, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
        AppManager.getAppManager().finishActivity(this);
        NetChangeManager.newInstance(this).removeMinitor(this);
    }

    @Override
    public void onNetChanged(boolean oldStatus, boolean newStatus) {
        this.isNetConnected = newStatus;
    }

    @Override
    public void showProgressDialog() {
        // A dialog that is still showing is dismissed before a new one is built, so repeated calls
        // never stack dialogs.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        progressDialog = new CustomerDialog(this, R.style.dialog_style);
        progressDialog.setMessage("加载中...");
        // show throws BadTokenException when the activity's window token is no longer valid, such
        // as while it is finishing; the exception is only logged, and progressDialog still holds
        // the unshown dialog.
        try {
            progressDialog.show();
        } catch (WindowManager.BadTokenException exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void showProgressDialog(String msg) {
        // Same replace-then-show steps as the no-argument overload, with the caller's message
        // instead of the default text.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        progressDialog = new CustomerDialog(this, R.style.dialog_style);
        progressDialog.setMessage(msg);
        try {
            progressDialog.show();
        } catch (WindowManager.BadTokenException exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void dismissProgressDialog() {
        // Has no effect when no dialog is showing, so calling it after a failed show or twice in a
        // row changes nothing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Called for the first load and after every pull or empty-view tap; implementations read
     * currPage to know which page to fetch.
     */
    public abstract void request();

    /**
     * Must be called after setContentView and before stopRefresh or endRefresh, which use
     * refreshListView and list; it starts in pull-down-only mode, so paging stays off until
     * endRefresh enables it.
     */
    public void initListView(PullToRefreshListView refreshListView, List list) {
        this.refreshListView = refreshListView;
        this.list = list;
        refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        listView = refreshListView.getRefreshableView();
        listView.setSelector(R.color.transparent);
        refreshListView.getLoadingLayoutProxy().setRefreshingLabel(getResources().getString(R.string.Is_refreshing));//Is refreshing
        refreshListView.getLoadingLayoutProxy().setPullLabel(getResources().getString(R.string.pull_to_refresh));//pull to refresh
        refreshListView.getLoadingLayoutProxy().setReleaseLabel(getResources().getString(R.string.Release_began_to_refresh));//Release began to refresh
        refreshListView.getLoadingLayoutProxy().setLastUpdatedLabel(getResources().getString(R.string.Date_last_updated) + getCurrTime());//Date last updated
        // The first request goes out before the refresh listener is attached, using whatever
        // currPage holds, which is 1 unless a subclass changed it.
        showProgressDialog();
        request();
        // OnRefreshListener2 splits pull-down and pull-up into separate callbacks; each sets the
        // labels for its direction before calling request.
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
                currPage++;
                request();
            }
        });
    }

    /**
     * 获取当前时间
     *
     * @return
     */
    public String getCurrTime() {
        // Only the time of day is formatted, in the device's locale, e.g. 14:05 or 2:05 PM; it is
        // appended to the last-updated label.
        String str = DateUtils.formatDateTime(this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME);
        return str;
    }


    /**
     * 停止刷新
     */
    public void stopRefresh() {
        // Ends the spinning header or footer; unlike the fragment version it leaves list
        // untouched, so clearing old data before page 1 is up to the subclass.
        refreshListView.onRefreshComplete();
    }

    /**
     * 根据集合数据的数量设置刷新方式
     *
     * @param view 传进来没有数据时的视图
     */
    public void endRefresh(View view) {
        // Pages are taken to hold 10 items: 0 items shows the empty view, 20 items (a multiple of
        // 10) enables pull-up for another page, and 15 items ends paging with pull-down only.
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
        // Tapping the empty view reloads from page 1; the listener is set on every call, replacing
        // any earlier one, even when the list is not empty.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currPage = 1;
                request();
            }
        });
    }

    /**
     * Clears the stored session locally first, then logs out of the chat client; navigation to
     * LoginActivity happens only in the logout callback.
     */
    public void reLogin(String msg) {
        showToast(msg);
        // An empty alias with a null callback is passed to JPush to drop the alias bound to this
        // device.
        JPushInterface.setAlias(getApplicationContext(), "", null);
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
                // The login screen is opened and all tracked activities are finished whether
                // the logout succeeds or fails.
                UIManager.turnToAct(ListViewMvpActivity.this, LoginActivity.class);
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
}
