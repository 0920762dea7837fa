/*
 * Searches records by name through IncomeTaxPresenter and shows a search history while the box is
 * empty. getHistory asks feeSearch for past searches, which come back through setHistory. Every
 * search path sets content, resets currPage to 1 and calls request, and the feeRecord results
 * arrive in setData. setData replaces the list on page 1, appends on later pages, swaps the
 * history panel for the results and decides whether load more is offered. Clearing the text brings
 * the history back and reloads it.
 */
package com.zhy.user.ui.mine.partner.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.base.MvpSimpleActivity;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.framework.widget.NoSlidingListView;
import com.zhy.user.framework.widget.xlistview.XListView;
import com.zhy.user.ui.mine.partner.adapter.IncomeTaxAdapter;
import com.zhy.user.ui.mine.partner.adapter.SearchHistoryAdapter;
import com.zhy.user.ui.mine.partner.bean.IncomeTaxBean;
import com.zhy.user.ui.mine.partner.bean.IncomeTaxSearchBean;
import com.zhy.user.ui.mine.partner.presenter.IncomeTaxPresenter;
import com.zhy.user.ui.mine.partner.view.IncomeTaxView;

import java.util.ArrayList;
import java.util.List;

public class SearchNameActivity extends MvpSimpleActivity<IncomeTaxView, IncomeTaxPresenter> implements IncomeTaxView,
        View.OnClickListener, XListView.IXListViewListener {

    private LinearLayout llAll;
    private EditText etSearch;
    private LinearLayout rlSearch;
    private TextView tvQuery;
    private XListView lvSearch;
    private NoSlidingListView gvHistorey;
    private LinearLayout rlHistorey;

    /**
     * Any result returned with this code reruns the current query at the current page.
     */
    private int REQUEST_DECLINE = 1000;
    /**
     * One-based page sent with each request; every new search and refresh resets it to 1, and load
     * more increments it.
     */
    private int currPage = 1;

    private List<IncomeTaxBean> mList;
    private IncomeTaxAdapter mAdapter;

    private SearchHistoryAdapter historyAdapter;
    private List<IncomeTaxSearchBean> historyList;

    /**
     * Last submitted query, shared by every search path and by load more, so later pages use this
     * text and not whatever is typed now.
     */
    private String content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_partner_search);
        initView();
    }

    @Override
    public IncomeTaxPresenter createPresenter() {
        return new IncomeTaxPresenter();
    }

    public void initView() {
        etSearch = (EditText) findViewById(R.id.et_search);
        rlSearch = (LinearLayout) findViewById(R.id.rl_search);
        rlSearch.setOnClickListener(this);
        tvQuery = (TextView) findViewById(R.id.tv_query);
        tvQuery.setOnClickListener(this);

        gvHistorey = (NoSlidingListView) findViewById(R.id.gv_historey);
        rlHistorey = (LinearLayout) findViewById(R.id.rl_historey);

        lvSearch = (XListView) findViewById(R.id.lv_search);
        llAll = (LinearLayout) findViewById(R.id.ll_all);
        // Load more starts off and only setData turns it on.
        lvSearch.setPullRefreshEnable(true);
        lvSearch.setPullLoadEnable(false);
        lvSearch.setXListViewListener(this);

        initSearchData();
        initListData();

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Unlike the query button, this path sends the trimmed text even when it is empty.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    content = etSearch.getText().toString().trim();
                    currPage = 1;
                    request();
                    handled = true;
                }
                return handled;
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Only an empty box reacts: the history panel returns, the results are hidden and
                // the history is fetched again, while the result list itself is kept.
                if (TextUtils.isEmpty(charSequence)) {
                    rlHistorey.setVisibility(View.VISIBLE);
                    lvSearch.setVisibility(View.GONE);
                    getHistory();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        getHistory();
    }

    public void getHistory() {
        // isNetConnected comes from the base activity; when it is false, the progress dialog and
        // list loading are stopped and a toast is shown instead.
        if (isNetConnected) {
            getPresenter().feeSearch(SharedPrefHelper.getInstance().getUserId());
        } else {
            dismissProgressDialog();
            showToast( "网络异常，请稍后再试");
            lvSearch.stop();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_query:
                content = etSearch.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    showToast("请先输入名称");
                    return;
                }
                currPage = 1;
                request();
                break;
        }
    }

    private void initSearchData() {
        historyList = new ArrayList<>();
        historyAdapter = new SearchHistoryAdapter(this);
        historyAdapter.setItemList(historyList);
        gvHistorey.setAdapter(historyAdapter);
        gvHistorey.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Tapping an entry copies its name into the box and runs a first-page search.
                content = historyList.get(position).getSearchName();
                etSearch.setText(content);
                currPage = 1;
                request();
            }
        });
    }

    private void initListData() {
        // setData and setHistory change these lists in place and then call notifyDataSetChanged on
        // their adapters.
        mList = new ArrayList<>();
        mAdapter = new IncomeTaxAdapter(this);
        mAdapter.setItemList(mList);
        lvSearch.setAdapter(mAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_DECLINE) {
            request();
        }
    }

    public void request() {
        // userId comes from shared preferences, and the results come back through setData.
        getPresenter().feeRecord(SharedPrefHelper.getInstance().getUserId(), content, null, null, currPage);
    }

    @Override
    public void setData(List<IncomeTaxBean> list) {
        if (currPage == 1) {
            mList.clear();
        }

        if (list != null) {
            mList.addAll(list);
        }

        // Load more is offered only when the total is a non-zero multiple of 10. For example, 10
        // rows on page 1 turn it on, 4 more on page 2 make 14 and turn it off, and an empty first
        // page keeps it off.
        if (mList.size() > 0 && mList.size() % 10 == 0) {
            lvSearch.setPullLoadEnable(true);
        } else {
            lvSearch.setPullLoadEnable(false);
        }

        mAdapter.notifyDataSetChanged();
        lvSearch.stop();
        // Any result, even an empty one, hides the history and shows the list; an empty list also
        // shows a toast.
        rlHistorey.setVisibility(View.GONE);
        lvSearch.setVisibility(View.VISIBLE);
        if (mList.size() == 0) {
            showToast("没有相关的搜索");
        }
    }

    @Override
    public void setHistory(List<IncomeTaxSearchBean> list) {
        historyList.clear();
        if (list != null) {
            historyList.addAll(list);
        }

        historyAdapter.notifyDataSetChanged();
        // An empty history hides the panel entirely.
        if (historyList.size() == 0) {
            rlHistorey.setVisibility(View.GONE);
        } else {
            rlHistorey.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRefresh() {
        currPage = 1;
        request();
    }

    @Override
    public void onLoadMore() {
        // The page advances before the request, so setData appends the rows because currPage is no
        // longer 1.
        currPage++;
        request();
    }
}
