/*
 * Lists the user's gold history in a pull-to-refresh list. The adapter and the base list helper
 * share the single goldlist instance, so golddetail refills that list in place and notifies the
 * adapter instead of replacing it. request() asks GoldPresenter for the whole history when the
 * network is up. When offline it closes the dialog and the refresh spinner itself, since no reply
 * will arrive to do so.
 */
package com.zhy.user.ui.mine.gold.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zhy.user.R;
import com.zhy.user.framework.base.ListViewMvpActivity;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.ui.mine.gold.adapter.GoldDetailsAdapter;
import com.zhy.user.ui.mine.gold.bean.GoldDetailResponse;
import com.zhy.user.ui.mine.gold.bean.GoldResponse;
import com.zhy.user.ui.mine.gold.presenter.GoldPresenter;
import com.zhy.user.ui.mine.gold.view.GoldView;

import java.util.ArrayList;
import java.util.List;

public class GoldDetailsActivity extends ListViewMvpActivity<GoldView, GoldPresenter> implements GoldView{

    private PullToRefreshListView lv_content;
    private LinearLayout layout_empty;
    GoldDetailsAdapter adapter;

    /**
     * Shared by reference with the adapter and initListView; reassigning the field would detach it
     * from what is displayed.
     */
    List<GoldDetailResponse.GoldlistBean> goldlist = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_golddetails);
        initView();
    }

    @Override
    public void request() {
        if (isNetConnected) {
            getPresenter().golddetail(SharedPrefHelper.getInstance()
                    .getUserId());
        } else {
            dismissProgressDialog();
            showToast("网络异常，请稍后再试");
            lv_content.onRefreshComplete();
        }
    }

    @Override
    public GoldPresenter createPresenter() {
        return new GoldPresenter();
    }
    private void initView() {
        lv_content = (PullToRefreshListView) findViewById(R.id.lv_content);
        layout_empty = (LinearLayout) findViewById(R.id.layout_empty);
        adapter = new GoldDetailsAdapter(this);
        adapter.setItemList(goldlist);
        lv_content.setAdapter(adapter);
        showProgressDialog();
        initListView(lv_content,goldlist);
    }
    @Override
    public void gold(GoldResponse response) {

    }
    @Override
    public void golddetail(GoldDetailResponse response) {
        stopRefresh();
        // The reply holds the whole history (no page is sent), so it replaces the old rows.
        goldlist.clear();
        // getGoldlist() is null when there is no history, so rows are only added when it is present.
        if (response.getGoldlist() != null) {
            goldlist.addAll(response.getGoldlist());
        }
        adapter.notifyDataSetChanged();
        // endRefresh receives layout_empty and runs after the list is refilled and notified, so it
        // sees the final row count.
        endRefresh(layout_empty);
    }
}
