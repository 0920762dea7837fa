/*
 * Base activity for a paged list with pull-to-refresh. initListView sets up the widget in
 * pull-down-only mode, shows the progress dialog and makes the first request(). After that,
 * pull-down resets currPage to 1 and pull-up increments it, and each then calls request(). When
 * data arrives, stopRefresh() ends the spinner and empties the list on page 1, so it has to run
 * before new rows are added. endRefresh() runs after the rows are added and turns pull-up on only
 * when the row count is a positive multiple of 10.
 */
package com.zhy.user.framework.base;

import android.text.format.DateUtils;
import android.view.View;
import android.widget.ListView;

import com.gyf.barlibrary.ImmersionBar;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zhy.user.R;
import com.zhy.user.framework.widget.CustomerDialog;

import java.util.List;

/**
 * 作用表述：一个带上拉和下拉的ListView的Activity
 */
public abstract class ListViewActivity extends BaseActivity {

    //加载进度的Dialog控件
    private CustomerDialog progressDialog;

    public boolean isAllowOneScreen = true;
    public PullToRefreshListView refreshListView;//ListView
    /**
     * The same list object the subclass fills; this class only clears it and reads its size.
     */
    private List list;//返回的数据
    public ListView listView;
    /**
     * Page counter starting at 1, set by the refresh listeners and the empty-view click before
     * each request().
     */
    public int currPage = 1;
    private ImmersionBar mImmersionBar;
    public int barColor = R.color.title_color;

    /**
     * Call this before stopRefresh or endRefresh, since both read the refreshListView and list
     * fields set here.
     */
    public void initListView(PullToRefreshListView refreshListView, List list) {
        this.refreshListView = refreshListView;
        this.list = list;
        // Starts in pull-down-only mode; only endRefresh turns pull-up on.
        refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        listView = refreshListView.getRefreshableView();
        listView.setSelector(R.color.transparent);//去除点击有色区域
        refreshListView.getLoadingLayoutProxy().setRefreshingLabel(getResources().getString(R.string.Is_refreshing));// 刷新中
        refreshListView.getLoadingLayoutProxy().setPullLabel(getResources().getString(R.string.pull_to_refresh));// 下拉即将刷新
        refreshListView.getLoadingLayoutProxy().setReleaseLabel(getResources().getString(R.string.Release_began_to_refresh));// 释放即将开始刷新
        refreshListView.getLoadingLayoutProxy().setLastUpdatedLabel(getResources().getString(R.string.Date_last_updated) + getCurrTime());
        showProgressDialog();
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
                // Pull-up asks for the next page, so after the first load currPage moves from 1 to
                // 2.
                currPage++;
                request();
            }

        });
    }


    /**
     * 获取当前时间提供参考
     */
    public String getCurrTime() {
        // Formats only the time of day, which is appended to the last-updated label.
        String time = DateUtils.formatDateTime(ListViewActivity.this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME);
        return time;
    }

    /**
     * 停止刷新
     */
    public void stopRefresh() {
        refreshListView.onRefreshComplete();
        // Only a first-page load drops the old rows; later pages keep them so new rows follow.
        if (currPage == 1) {
            list.clear();
        }
    }

    public void endRefresh(View view) {
        // With no rows, the given view becomes the empty view and pull-up is turned off.
        if (list.size() == 0) {
            refreshListView.setEmptyView(view);
            refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        } else if (list.size() > 0 && list.size() % 10 == 0) {
            refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        } else {
            refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }

        // Clicking the view reloads from page 1, and the listener is set whatever the row count.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currPage = 1;
                request();
            }
        });
    }


    public abstract void request();

}
