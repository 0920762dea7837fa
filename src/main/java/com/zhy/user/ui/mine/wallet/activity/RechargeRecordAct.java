/*
 * Shows the user's recharge history as a pull-to-refresh list, fetching ten records per page
 * through RechargeRecordPresenter. The list base class provides the page counter, network flag and
 * refresh helpers; request and rechargeRecord plug into them. Page 1 replaces the shown rows,
 * while later pages append to them.
 */
package com.zhy.user.ui.mine.wallet.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zhy.user.R;
import com.zhy.user.framework.base.ListViewMvpActivity;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.framework.widget.TitleBarView;
import com.zhy.user.ui.mine.wallet.adapter.RechargeRecordListAdapter;
import com.zhy.user.ui.mine.wallet.bean.RechargeRecordResponse;
import com.zhy.user.ui.mine.wallet.presenter.RechargeRecordPresenter;
import com.zhy.user.ui.mine.wallet.view.RechargeRecordView;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：充值记录
 */
public class RechargeRecordAct extends ListViewMvpActivity<RechargeRecordView, RechargeRecordPresenter>
        implements RechargeRecordView {
    private PullToRefreshListView lv_content;
    private LinearLayout layout_empty;
    RechargeRecordListAdapter adapter;

    /**
     * The same instance is handed to the adapter and to initListView, so clearing or appending
     * here changes what both see.
     */
    List<RechargeRecordResponse.ListBean> list;
    private TitleBarView titlebar_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_me_recharge_record_u);
        initView();
    }

    @Override
    public RechargeRecordPresenter createPresenter() {
        return new RechargeRecordPresenter();
    }

    private void initView() {
        titlebar_view = findViewById(R.id.titlebar_view);
        lv_content = findViewById(R.id.lv_content);
        layout_empty = findViewById(R.id.layout_empty);
        list = new ArrayList<>();
        adapter = new RechargeRecordListAdapter(this);
        adapter.setItemList(list);
        lv_content.setAdapter(adapter);
        initListView(lv_content, list);

    }

    @Override
    public void request() {
        // When offline, the progress dialog is dismissed and the pull-to-refresh view is completed
        // so the loading indicator does not stay on screen.
        if (isNetConnected) {
            // The page number is sent as a string with a fixed page size of "10".
            getPresenter().rechargeRecord(SharedPrefHelper.getInstance().getUserId(), currPage + "", "10");
        } else {
            dismissProgressDialog();
            showToast("网络异常，请稍后再试");
            lv_content.onRefreshComplete();
        }
    }

    @Override
    public void rechargeRecord(RechargeRecordResponse response) {
        stopRefresh();
        // A reply for page 1 clears the old rows first, so a pull-down refresh replaces the list
        // instead of duplicating it.
        if (currPage == 1) {
            list.clear();
        }
        list.addAll(response.getList());
        adapter.notifyDataSetChanged();
        // Given the empty layout so the base class can switch to the empty view when the list has
        // no rows.
        endRefresh(layout_empty);
    }

}
