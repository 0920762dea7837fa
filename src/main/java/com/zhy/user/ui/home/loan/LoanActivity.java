/*
 * Shows a pull-to-refresh list of loan types fetched page by page through the presenter, and opens
 * a details screen for the tapped row. onCreate builds the view, and initAdapter binds the shared
 * mList to the adapter and fires the first request. onRefresh and onLoadMore adjust currPage
 * before calling request, and the presenter answers through setData, which replaces or appends
 * rows depending on currPage.
 */
package com.zhy.user.ui.home.loan;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.zhy.user.R;
import com.zhy.user.framework.base.MvpSimpleActivity;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.framework.widget.xlistview.XListView;
import com.zhy.user.ui.home.loan.activity.LoanDateilsActivity;
import com.zhy.user.ui.home.loan.adapter.LoanAdapter;
import com.zhy.user.ui.home.loan.bean.LoanTypeBean;
import com.zhy.user.ui.home.loan.presenter.LoanPresenter;
import com.zhy.user.ui.home.loan.view.LoanView;

import java.util.ArrayList;
import java.util.List;

public class LoanActivity extends MvpSimpleActivity<LoanView, LoanPresenter> implements LoanView, XListView.IXListViewListener {
    private XListView lvContent;
    private int currPage = 1;//当前页
    private LoanAdapter mAdapter;
    private List<LoanTypeBean> mList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_loan);
        initView();
    }

    @Override
    public LoanPresenter createPresenter() {
        return new LoanPresenter();
    }

    public void initView() {
        lvContent = (XListView) findViewById(R.id.lv_content);
        // Load-more stays off until setData sees a full-looking page.
        lvContent.setPullLoadEnable(false);
        lvContent.setPullRefreshEnable(true);
        lvContent.setXListViewListener(this);
        initAdapter();
    }

    public void initAdapter() {
        mList = new ArrayList<>();
        mAdapter = new LoanAdapter(this);
        mAdapter.setItemList(mList);
        lvContent.setAdapter(mAdapter);
        lvContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The tapped position counts the list's header row, so subtracting 1 gives the
                // index into mList.
                bundle.putString("url", mList.get(position - 1).getContentUrl());
                bundle.putString("id", mList.get(position - 1).getId());
                UIManager.turnToAct(LoanActivity.this, LoanDateilsActivity.class, bundle);
            }
        });
        // The first load runs as soon as the adapter is attached, with a progress dialog covering
        // it.
        showProgressDialog();
        request();
    }

    /**
     * 请求数据
     */
    public void request() {
        // When offline, stop() ends any running refresh or load animation so the list is not left
        // spinning.
        if (isNetConnected) {
            getPresenter().loantype(currPage);
        } else {
            dismissProgressDialog();
            showToast("网络异常，请稍后再试");
            lvContent.stop();
        }
    }

    @Override
    public void onRefresh() {
        currPage = 1;
        request();
    }

    @Override
    public void onLoadMore() {
        // The page only advances when a request can actually go out, so an offline attempt does
        // not skip a page.
        if (isNetConnected) {
            currPage++;
        }
        request();
    }

    @Override
    public void setData(List<LoanTypeBean> list) {
        lvContent.stop();
        // Page 1 means a first load or a refresh, so the old rows are dropped before the new ones
        // are added.
        if (currPage == 1) {
            mList.clear();
        }
        if (list != null && list.size() > 0) {
            mList.addAll(list);
        }
        // A nonzero multiple of 10 rows is taken as a sign another page may exist: 20 rows enables
        // load-more, while 23 or 0 disables it.
        if (mList.size() > 0 && mList.size() % 10 == 0) {
            lvContent.setPullLoadEnable(true);
        } else {
            lvContent.setPullLoadEnable(false);
        }
        mAdapter.notifyDataSetChanged();
    }
}
