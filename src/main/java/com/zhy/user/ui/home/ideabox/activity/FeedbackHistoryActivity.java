/*
 * Shows the current user's feedback history as a paged pull-to-refresh list. initView binds the
 * list and empty view, then initData wires the adapter to a shared list, shows a progress dialog
 * and hands both to initListView. request issues a query for currPage when the network is up, and
 * the presenter delivers each page to complaintList, which merges it into the same list.
 */
package com.zhy.user.ui.home.ideabox.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zhy.user.R;
import com.zhy.user.framework.base.ListViewMvpActivity;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.ui.home.ideabox.adapter.FeedbackHistoryAdapter;
import com.zhy.user.ui.home.ideabox.bean.FeekbackBean;
import com.zhy.user.ui.home.ideabox.presenter.FeedbackHistroryPresenter;
import com.zhy.user.ui.home.ideabox.view.FeedbackHistoryView;

import java.util.ArrayList;
import java.util.List;

public class FeedbackHistoryActivity extends ListViewMvpActivity<FeedbackHistoryView, FeedbackHistroryPresenter> implements FeedbackHistoryView {

    private PullToRefreshListView lv_content;

    private FeedbackHistoryAdapter adapter;
    private List<FeekbackBean> list;
    private LinearLayout layout_empty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_feedback_history);
        initView();
    }

    @Override
    public FeedbackHistroryPresenter createPresenter() {
        return new FeedbackHistroryPresenter();
    }

    private void initView() {

        lv_content = (PullToRefreshListView) findViewById(R.id.lv_content);
        layout_empty = (LinearLayout) findViewById(R.id.layout_empty);
        initData();

    }

    @Override
    public void request() {
        if (isNetConnected) {
            // Arguments are user id, an empty second filter, the page number as text and a page
            // size of "10".
            getPresenter().complaintList(SharedPrefHelper.getInstance().getUserId(),"", "" + currPage, "10");
        } else {
            // When offline, the dialog and refresh indicator are dismissed so the screen does not
            // stay stuck loading.
            dismissProgressDialog();
            showToast("网络异常，请稍后再试");
            stopRefresh();
        }
    }

    private void initData() {
        adapter = new FeedbackHistoryAdapter(this);
        list = new ArrayList<FeekbackBean>();
        adapter.setItemList(list);
        lv_content.setAdapter(adapter);
        showProgressDialog();
        initListView(lv_content, list);
    }


    /**
     * @Description: 获取用户全部意见反馈列表
     */
    @Override
    public void complaintList(List<FeekbackBean> data) {
        stopRefresh();
        // Page 1 replaces the contents, while later pages append; for example, page 2 with 10
        // items grows the list from 10 to 20.
        if (currPage == 1) {
            list.clear();
        }
        if (data != null && data.size() > 0) {
            list.addAll(data);
        }
        adapter.notifyDataSetChanged();
        // endRefresh receives the empty layout, presumably to show it when the list has no items.
        endRefresh(layout_empty);
    }
}
