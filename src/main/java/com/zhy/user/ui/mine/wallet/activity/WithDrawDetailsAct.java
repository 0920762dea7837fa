/*
 * Shows a paged, pull-to-refresh list of withdrawal records fetched ten at a time through
 * RecordListPresenter. initView binds the list to an adapter sharing one backing list, shows a
 * progress dialog, then hands the list to the base class. request asks for the current page, and
 * recordList merges each reply, clearing the old rows on page 1.
 */
package com.zhy.user.ui.mine.wallet.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zhy.user.R;
import com.zhy.user.framework.base.ListViewMvpActivity;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.ui.mine.wallet.adapter.WithDrawDetailsAdapter;
import com.zhy.user.ui.mine.wallet.bean.RecordDetailResponse;
import com.zhy.user.ui.mine.wallet.bean.RecordListResponse;
import com.zhy.user.ui.mine.wallet.presenter.RecordListPresenter;
import com.zhy.user.ui.mine.wallet.view.RecordListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：提现详情
 */
public class WithDrawDetailsAct extends ListViewMvpActivity<RecordListView, RecordListPresenter>
        implements RecordListView, View.OnClickListener {
    private PullToRefreshListView lv_content;
    private LinearLayout layout_empty;
    WithDrawDetailsAdapter adapter;
    /**
     * Shared with the adapter and initListView, so changes here are what the list draws.
     */
    List<RecordListResponse.DataBean> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_withdrawdetails);
        initView();
    }

    @Override
    public void request() {
        // Offline requests dismiss the dialog opened in initView and complete the refresh so the
        // spinner stops.
        if (isNetConnected) {
            // Argument order here is page, page size, user id.
            getPresenter().recordList(currPage + "", "10", SharedPrefHelper.getInstance().getUserId());
        } else {
            dismissProgressDialog();
            showToast("网络异常，请稍后再试");
            lv_content.onRefreshComplete();
        }
    }

    private void initView() {
        lv_content = findViewById(R.id.lv_content);
        lv_content.setOnClickListener(this);
        layout_empty = findViewById(R.id.layout_empty);
        layout_empty.setOnClickListener(this);

        adapter = new WithDrawDetailsAdapter(this);
        list = new ArrayList<>();
        adapter.setItemList(list);
        lv_content.setAdapter(adapter);
        // The dialog is shown before initListView, so it covers the first load.
        showProgressDialog();
        initListView(lv_content, list);

    }

    @Override
    public RecordListPresenter createPresenter() {
        return new RecordListPresenter();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void recordList(RecordListResponse response) {
        stopRefresh();
        // Page 1 clears the rows so a refresh replaces rather than appends.
        if (currPage == 1) {
            list.clear();
        }
        list.addAll(response.getData());
        adapter.notifyDataSetChanged();
        // Lets the base class show the empty layout when no records came back.
        endRefresh(layout_empty);
    }

    @Override
    public void recordDetail(RecordDetailResponse response) {

    }
}
