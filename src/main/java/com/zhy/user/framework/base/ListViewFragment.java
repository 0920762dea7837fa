/*
 * Base fragment for a paged pull-to-refresh list. initListView sets up the widget in
 * pull-down-only mode and makes the first request() without showing a dialog. After that,
 * pull-down resets currPage to 1, pull-up increments it, and each then calls request().
 * stopRefresh() empties the list on page 1, so it has to run before rows are added. endRefresh()
 * runs afterwards and turns pull-up on only for a positive multiple of 10 rows. The fragment also
 * provides the view callbacks: one replaceable progress dialog, short toasts, and reLogin, which
 * shows a toast, opens LoginActivity and finishes the host activity.
 */
package com.zhy.user.framework.base;

import android.text.format.DateUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zhy.user.R;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.framework.widget.CustomerDialog;
import com.zhy.user.ui.login.activity.LoginActivity;

import java.util.List;

/**
 * 作用表述：一个带上拉和下拉的ListView的Fragment
 */
public abstract class ListViewFragment extends BaseFragment {

    //加载进度的Dialog控件
    private CustomerDialog progressDialog;

    public PullToRefreshListView refreshListView;//ListView
    /**
     * Shared with the subclass, which fills it; this class only clears it and reads its size.
     */
    private List list;//返回的数据
    public ListView listView;
    /**
     * Page counter starting at 1; pull-down and the empty-view click reset it, and pull-up raises
     * it.
     */
    public int currPage = 1;


    /**
     * Call this once both the widget and the data list exist, because the later methods read both
     * fields.
     */
    public void initListView(PullToRefreshListView refreshListView, List list) {
        this.refreshListView = refreshListView;
        this.list = list;
        refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        listView = refreshListView.getRefreshableView();
        listView.setSelector(R.color.transparent);//去除点击有色区域
        refreshListView.getLoadingLayoutProxy().setRefreshingLabel(getResources().getString(R.string.Is_refreshing));// 刷新中
        refreshListView.getLoadingLayoutProxy().setPullLabel(getResources().getString(R.string.pull_to_refresh));// 下拉即将刷新
        refreshListView.getLoadingLayoutProxy().setReleaseLabel(getResources().getString(R.string.Release_began_to_refresh));// 释放即将开始刷新
        refreshListView.getLoadingLayoutProxy().setLastUpdatedLabel(getResources().getString(R.string.Date_last_updated) + getCurrTime());
        // The first request leaves currPage at its current value, which is 1 on a fresh fragment.
        request();
        // Labels are set again on each gesture because pull-up switches them to loading text,
        // which pull-down has to undo.
        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {//下拉刷新的监听
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                refreshView.getLoadingLayoutProxy().setRefreshingLabel(getResources().getString(R.string.Is_refreshing));// 刷新中
                refreshView.getLoadingLayoutProxy().setPullLabel(getResources().getString(R.string.pull_to_refresh));// 下拉即将刷新
                refreshView.getLoadingLayoutProxy().setReleaseLabel(getResources().getString(R.string.Release_began_to_refresh));// 释放即将开始刷新
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(getResources().getString(R.string.Date_last_updated) + getCurrTime());
                currPage = 1;
                request();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                refreshView.getLoadingLayoutProxy().setRefreshingLabel(getResources().getString(R.string.Being_loaded));
                refreshView.getLoadingLayoutProxy().setPullLabel(getResources().getString(R.string.The_load_more));
                refreshView.getLoadingLayoutProxy().setReleaseLabel(getResources().getString(R.string.Release_the_start_loading));
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(getResources().getString(R.string.The_last_loading_time) + getCurrTime());
                // Each pull-up moves one page ahead, for example from 2 to 3 on the second pull-up
                // after the first load.
                currPage++;
                request();
            }

        });
    }


    /**
     * 获取当前时间提供参考
     */
    public String getCurrTime() {
        // The host activity supplies the Context; only the time of day is shown.
        String time = DateUtils.formatDateTime(getActivity(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME);
        return time;
    }

    /**
     * 停止刷新
     */
    public void stopRefresh() {
        refreshListView.onRefreshComplete();
        // Page 1 replaces the data, so old rows are dropped; later pages keep them and new rows
        // follow.
        if (currPage == 1) {
            list.clear();
        }
    }

    public void endRefresh(View view) {
        // With no rows, the given view becomes the empty view and only pull-down stays on.
        if (list.size() == 0) {
            refreshListView.setEmptyView(view);
            refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        } else if (list.size() > 0 && list.size() % 10 == 0) {
            refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        } else {
            refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }

        // A click reloads from page 1; the listener is attached whatever the row count.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currPage = 1;
                request();
            }
        });
    }

    public abstract void request();


    @Override
    public void showProgressDialog() {
        // A dialog that is still showing is dismissed and dropped first, so this fragment never
        // stacks two of its own dialogs.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }

        progressDialog = new CustomerDialog(getActivity(), R.style.dialog_style);
        progressDialog.setMessage("加载中...");
        // show() can throw BadTokenException when the host window is no longer valid; the
        // exception is caught and logged so the caller carries on.
        try {
            progressDialog.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void showProgressDialog(String msg) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }

        progressDialog = new CustomerDialog(getActivity(), R.style.dialog_style);
        // Works like the no-argument form but shows text from the caller instead of the fixed
        // loading text.
        progressDialog.setMessage(msg);
        try {
            progressDialog.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void dismissProgressDialog() {
        // Does nothing when no dialog is showing; clearing the field makes the next show build a
        // fresh dialog.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }


    @Override
    public void showToast(String info) {
        // Uses the host activity as the toast's Context.
        Toast.makeText(getActivity(), info, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void reLogin(String str) {
        // The message is shown before navigating; the host activity is then finished, which
        // removes it from the back stack.
        showToast(str);
        UIManager.turnToAct(getActivity(), LoginActivity.class);
        getActivity().finish();
    }
}
