/*
 * Shows the current user's fee records as a paged pull-to-refresh list. It also has a search entry
 * and a title-bar button that opens WordActivity with type 1. Each request sends currPage to the
 * presenter's feeRecord, and results return through setData. currPage is the shared state: refresh
 * resets it to 1, load-more raises it when online, and setData reads it to decide whether to
 * clear. Load-more is only enabled when the accumulated count is a non-zero multiple of 10.
 */
package com.zhy.user.ui.mine.partner.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.zhy.user.R;
import com.zhy.user.framework.base.MvpSimpleActivity;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.framework.widget.TitleBarView;
import com.zhy.user.framework.widget.xlistview.XListView;
import com.zhy.user.ui.mine.partner.adapter.IncomeTaxAdapter;
import com.zhy.user.ui.mine.partner.bean.IncomeTaxBean;
import com.zhy.user.ui.mine.partner.bean.IncomeTaxSearchBean;
import com.zhy.user.ui.mine.partner.presenter.IncomeTaxPresenter;
import com.zhy.user.ui.mine.partner.view.IncomeTaxView;

import java.util.ArrayList;
import java.util.List;

/**
 * 所得税个人所得税页面
 */
public class IncomeTaxActivity extends MvpSimpleActivity<IncomeTaxView, IncomeTaxPresenter>
        implements IncomeTaxView, View.OnClickListener, XListView.IXListViewListener {
    private TitleBarView titlebarView;
    private RelativeLayout rlSearch;
    private XListView lvContent;
    private IncomeTaxAdapter mAdapter;
    /**
     * Page number sent with every request; it starts at 1 for the first load.
     */
    private int currPage = 1;
    /**
     * Read from the extras as an int; it stays 0 when the intent has no extras.
     */
    private int type;
    private List<IncomeTaxBean> mList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_partner_income_tax);
        initView();
    }

    @Override
    public IncomeTaxPresenter createPresenter() {
        return new IncomeTaxPresenter();
    }

    private void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getInt("type");
        }
        titlebarView = (TitleBarView) findViewById(R.id.titlebar_view);
        rlSearch = (RelativeLayout) findViewById(R.id.rl_search);
        rlSearch.setOnClickListener(this);
        lvContent = (XListView) findViewById(R.id.lv_content);
        lvContent.setPullRefreshEnable(true);
        // Load-more starts off; setData turns it on once a full page has been collected.
        lvContent.setPullLoadEnable(false);
        lvContent.setXListViewListener(this);
        // Types 0 and 1 (including a missing extra) show 所得税; any other value shows 个人所得税.
        if (type == 0 || type == 1) {
            titlebarView.setTitleName("所得税");
        } else {
            titlebarView.setTitleName("个人所得税");
        }
        titlebarView.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                UIManager.turnToAct(IncomeTaxActivity.this, WordActivity.class, bundle);
            }
        });
        initAdapter();
        // The first load is sent right away with currPage 1, after the adapter is attached so
        // setData has a list to fill.
        request();
    }

    public void initAdapter() {
        mList = new ArrayList<>();
        mAdapter = new IncomeTaxAdapter(this);
        mAdapter.setItemList(mList);
        lvContent.setAdapter(mAdapter);
    }

    public void request() {
        if (isNetConnected) {
            // The three middle filter arguments are null; only the user id and page number are
            // given.
            getPresenter().feeRecord(SharedPrefHelper.getInstance().getUserId(), null, null, null, currPage);
        } else {
            // Offline, the list's pull indicator is stopped so that the refresh or load spinner
            // ends.
            dismissProgressDialog();
            showToast("网络异常，请稍后再试");
            lvContent.stop();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_search:
                UIManager.turnToAct(IncomeTaxActivity.this, SearchNameActivity.class);
                break;
        }
    }

    @Override
    public void setData(List<IncomeTaxBean> list) {
        lvContent.stop();
        // Page 1 replaces the rows; any later page appends to them.
        if (currPage == 1) {
            mList.clear();
        }
        if (list != null) {
            mList.addAll(list);
        }
        // For example, 20 rows after page 2 gives 20 % 10 == 0, so load-more stays on, while 25
        // rows or an empty list turns it off. A last page that ends exactly on a multiple of 10
        // still allows one more load.
        if (mList.size() > 0 && mList.size() % 10 == 0) {
            lvContent.setPullLoadEnable(true);
        } else {
            lvContent.setPullLoadEnable(false);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setHistory(List<IncomeTaxSearchBean> list) {
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the next setData clear the old rows.
        currPage = 1;
        request();
    }

    @Override
    public void onLoadMore() {
        // When online, the page number is raised before the request is sent.
        if (isNetConnected) {
            currPage++;
        }
        // Offline, currPage is left unchanged, and request only stops the list and shows the
        // toast.
        request();
    }

}
