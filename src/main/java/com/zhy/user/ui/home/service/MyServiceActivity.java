/*
 * Builds a paged, pull-to-refresh list of nearby workers for one housekeeping service. onCreate
 * maps the typeid extra to the service's Chinese name, which both titles the screen and is the
 * only filter sent on each request. request() asks RepairListPresenter for page currPage, 10 rows
 * at a time, at the saved latitude and longitude. The answer arrives in repairList. mList is
 * shared with the adapter and handed to initListView, so it is changed in place and never
 * reassigned.
 */
package com.zhy.user.ui.home.service;

import android.os.Bundle;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zhy.user.R;
import com.zhy.user.framework.base.ListViewMvpActivity;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.framework.widget.TitleBarView;
import com.zhy.user.ui.home.repair.adapter.ServiceListAdapter;
import com.zhy.user.ui.home.repair.bean.RepairListBean;
import com.zhy.user.ui.home.repair.presenter.RepairListPresenter;
import com.zhy.user.ui.home.repair.view.RepairListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 家政服务 (box ids k_1107..k_1112, extra "typeid"): the workers near the user who offer the
 * service, found by its name; a row opens the service details.
 */
public class MyServiceActivity extends ListViewMvpActivity<RepairListView, RepairListPresenter> implements RepairListView {

    private String typeName;
    private View layoutEmpty;
    private ServiceListAdapter mAdapter;
    private List<RepairListBean> mList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_my_service);
        // An unknown or missing typeid yields an empty name, so the title is blank and an empty
        // name is passed to the request.
        typeName = serviceName(getIntent().getStringExtra("typeid"));
        ((TitleBarView) findViewById(R.id.titlebar_view)).setTitleName(typeName);
        layoutEmpty = findViewById(R.id.layout_empty);
        mList = new ArrayList<>();
        mAdapter = new ServiceListAdapter(this);
        mAdapter.setItemList(mList);
        PullToRefreshListView lvContent = (PullToRefreshListView) findViewById(R.id.lv_content);
        lvContent.setAdapter(mAdapter);
        initListView(lvContent, mList);
    }

    private static String serviceName(String typeid) {
        if (typeid == null) {
            return "";
        }
        switch (typeid) {
            case "k_1107":
                return "保姆";
            case "k_1108":
                return "月嫂";
            case "k_1109":
                return "开荒保洁";
            case "k_1110":
                return "小时工";
            case "k_1111":
                return "搬家";
            case "k_1112":
                return "家居养护";
            default:
                return "";
        }
    }

    @Override
    public void request() {
        if (isNetConnected) {
            // The page number goes as text with a fixed page size of "10". typeName is the only
            // filter filled in; every other filter slot is null.
            getPresenter().repairList(SharedPrefHelper.getInstance().getLat(), SharedPrefHelper.getInstance().getLon(),
                    currPage + "", "10", null, null, null, null, null, null, typeName, null);
        } else {
            // Offline: close any progress dialog and stop the refresh spinner so the list is not
            // left in a loading state.
            dismissProgressDialog();
            showToast("网络异常，请稍后再试");
            stopRefresh();
        }
    }

    @Override
    public RepairListPresenter createPresenter() {
        return new RepairListPresenter();
    }

    @Override
    public void repairList(List<RepairListBean> repairList) {
        stopRefresh();
        // Page 1 replaces the rows and later pages append. For example, 10 rows from page 1 plus
        // 10 more from page 2 make 20.
        if (currPage == 1) {
            mList.clear();
        }
        // A null list counts as no rows, so on page 1 the list stays cleared.
        if (repairList != null) {
            mList.addAll(repairList);
        }
        mAdapter.notifyDataSetChanged();
        endRefresh(layoutEmpty);
    }
}
