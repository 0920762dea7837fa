/*
 * Searches the products of one business, taken from the "market_id" extra, and shows the user's
 * search history while the box is empty. A search starts from the search icon, the keyboard's
 * search action or a history row. Each stores the query in content and calls search(), and the
 * presenter's answer arrives in setDate, which swaps the history panel for the result list.
 * History is requested at startup and whenever the text is cleared, and comes back through
 * searchhistory. Both lists are refilled in place before their adapters are notified.
 */
package com.zhy.user.ui.home.market.activity;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.base.MvpSimpleActivity;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.framework.widget.NoSlidingListView;
import com.zhy.user.ui.home.market.adapter.CategoryProductAdapter;
import com.zhy.user.ui.home.market.adapter.SearchProductHistoryAdapter;
import com.zhy.user.ui.home.market.bean.ProductBean;
import com.zhy.user.ui.home.market.bean.SearchProductBean;
import com.zhy.user.ui.home.market.presenter.SearchProductPresenter;
import com.zhy.user.ui.home.market.view.SearchProductView;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 搜索商品界面
 **/

public class SearchProductActivity extends MvpSimpleActivity<SearchProductView, SearchProductPresenter>
        implements SearchProductView, View.OnClickListener {

    private ImageView ivBack;
    private ImageView ivSearch;
    private EditText etSearch;
    private LinearLayout rlSearch;
    private NoSlidingListView lvHistorey;
    private LinearLayout rlHistorey;
    private ListView lvSearch;
    private LinearLayout llAll;
    /**
     * Request code whose result makes onActivityResult rerun the last search.
     */
    private int REQUEST_DECLINE = 1000;
    private CategoryProductAdapter mAdapter;
    private List<ProductBean> mList;

    private SearchProductHistoryAdapter historyAdapter;
    private List<SearchProductBean> historyList;

    /**
     * Stays null if the activity was started without extras.
     */
    private String businessId;
    /**
     * Last query; reused by search() and by the rerun in onActivityResult.
     */
    private String content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_product_search);
        initView();
    }

    @Override
    public SearchProductPresenter createPresenter() {
        return new SearchProductPresenter();
    }

    public void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            businessId = bundle.getString("market_id");
        }

        ivBack = (ImageView) findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);

        ivSearch = (ImageView) findViewById(R.id.iv_search);
        ivSearch.setOnClickListener(this);
        etSearch = (EditText) findViewById(R.id.et_search);
        rlSearch = (LinearLayout) findViewById(R.id.rl_search);
        lvHistorey = (NoSlidingListView) findViewById(R.id.lv_historey);
        rlHistorey = (LinearLayout) findViewById(R.id.rl_historey);
        lvSearch = (ListView) findViewById(R.id.lv_search);
        llAll = (LinearLayout) findViewById(R.id.ll_all);
        initSearchData();
        initListData();

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returns true only for the search action, so other editor actions keep their
                // default handling. The trimmed text is sent even when it is empty.
                boolean ok = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    content = etSearch.getText().toString().trim();
                    search();
                    ok = true;
                }
                return ok;
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the box brings back the history panel and refetches it; typing does
                // nothing until a search is started.
                if (TextUtils.isEmpty(s)) {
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
        getPresenter().getUsh(SharedPrefHelper.getInstance().getUserId());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                content = etSearch.getText().toString().trim();
                if (TextUtils.isEmpty(content)){
                    showToast("请先输入搜索内容");
                }else{
                    search();
                }
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    public void search() {
        // Always asks for page 1 with up to 100 items and no category, filtered by businessId and
        // the query.
        getPresenter().getListByCategoryId(SharedPrefHelper.getInstance().getUserId(), businessId, null, content, null, 1, 100);
    }


    @Override
    public void setDate(List<ProductBean> list) {
        // The list is cleared and refilled in place rather than replaced, so the list passed to
        // setItemList is the one that changes.
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        mAdapter.notifyDataSetChanged();
        rlHistorey.setVisibility(View.GONE);
        lvSearch.setVisibility(View.VISIBLE);
        // An empty or null result still shows the empty result list, plus a toast.
        if (mList.size() == 0) {
            showToast("没有相关的内容");
        }
    }

    @Override
    public void searchhistory(List<SearchProductBean> list) {
        historyList.clear();
        if (list != null) {
            historyList.addAll(list);
        }
        historyAdapter.notifyDataSetChanged();
        // The history panel is hidden when there is nothing to show, including a null answer.
        if (historyList.size() == 0){
            rlHistorey.setVisibility(View.GONE);
        }else{
            rlHistorey.setVisibility(View.VISIBLE);
        }

    }

    private void initSearchData() {
        historyList = new ArrayList<>();
        historyAdapter = new SearchProductHistoryAdapter(this);
        historyAdapter.setItemList(historyList);
        lvHistorey.setAdapter(historyAdapter);
        lvHistorey.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Writes the chosen entry into the box and searches it at once; the text is not
                // empty, so the watcher does not show history again.
                content = historyList.get(position).getShContent();
                etSearch.setText(content);
                search();
            }
        });
    }

    private void initListData() {
        mList = new ArrayList<>();
        mAdapter = new CategoryProductAdapter(this);
        mAdapter.setItemList(mList);
        lvSearch.setAdapter(mAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_DECLINE) {
            search();
        }
    }
}
