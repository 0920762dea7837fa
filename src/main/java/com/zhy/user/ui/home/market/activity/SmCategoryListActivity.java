/*
 * Lists a market's products for one category, with a keyword filter and a sort order, in either a
 * pull-to-refresh list or a grid that share one backing list. Each trigger (search action, emptied
 * search box, sort tab, pull down, pull up) adjusts keyWord, type or currPage and then calls
 * request, which asks the presenter for a page of 10 items or, when offline, stops the spinners.
 * Results come back through setData, which replaces or appends to mList, decides whether pull-up
 * paging stays on, and notifies both adapters. The grid shows first, and the menu icon swaps views
 * without refetching.
 */
package com.zhy.user.ui.home.market.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zhy.user.R;
import com.zhy.user.framework.base.MvpSimpleActivity;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.framework.utils.DateUtil;
import com.zhy.user.ui.home.market.adapter.CategoryProductAdapter;
import com.zhy.user.ui.home.market.adapter.SmCategoryGridAdapter;
import com.zhy.user.ui.home.market.bean.ProductBean;
import com.zhy.user.ui.home.market.presenter.SmCategoryListPresenter;
import com.zhy.user.ui.home.market.view.SmCategoryListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表
 */
public class SmCategoryListActivity extends MvpSimpleActivity<SmCategoryListView, SmCategoryListPresenter> implements SmCategoryListView, View.OnClickListener {

    private ImageView ivBack, ivSearch, ivMenu, ivPrice;
    private EditText etSearch;
    private RelativeLayout rlSearch;
    private LinearLayout llSynthesize, llPrice;
    private TextView tvSynthesize, tvSell, tvPrice;
    private PullToRefreshListView lvContent;
    private PullToRefreshGridView gvContent;
    private String categoryId;
    /**
     * Sort code sent with each request: "1" for the synthesize tab, "4" for the sell tab, and "5"
     * or "6" for the two price directions.
     */
    private String type = "1";//类型
    /**
     * One-based page index that is set back to 1 whenever the query changes and advanced by one on
     * each pull-up.
     */
    private int currPage = 1;//当前页
    /**
     * Null until the user searches or empties the search box, and passed to the presenter as it
     * stands.
     */
    private String keyWord;
    /**
     * False at start, so the grid is visible first; swithState reads it to choose which view
     * shows.
     */
    public boolean isList;
    /**
     * Backing list handed to both adapters, so every change here must be followed by a notify on
     * each of them.
     */
    public List<ProductBean> mList;
    private CategoryProductAdapter mListAdapter;
    private SmCategoryGridAdapter mGridAdapter;
    private String marketId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_sm_categorylist);

        initView();

    }

    /**
     * Reads the category and market ids from the intent extras; with no extras both stay null and
     * are still sent with every request. The calls at the end run in a fixed order: initData must
     * build mList and both adapters before request, because a response lands in setData, which
     * clears, fills and notifies them.
     */
    private void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            categoryId = bundle.getString("categoryId");
            marketId = bundle.getString("market_id");
        }

        ivBack = (ImageView) findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);
        ivSearch = (ImageView) findViewById(R.id.iv_search);
        etSearch = (EditText) findViewById(R.id.et_search);
        rlSearch = (RelativeLayout) findViewById(R.id.rl_search);
        ivMenu = (ImageView) findViewById(R.id.iv_menu);
        ivMenu.setOnClickListener(this);

        tvSynthesize = (TextView) findViewById(R.id.tv_synthesize);
        llSynthesize = (LinearLayout) findViewById(R.id.ll_synthesize);
        llSynthesize.setOnClickListener(this);
        tvSell = (TextView) findViewById(R.id.tv_sell);
        tvSell.setOnClickListener(this);
        tvPrice = (TextView) findViewById(R.id.tv_price);
        ivPrice = (ImageView) findViewById(R.id.iv_price);
        llPrice = (LinearLayout) findViewById(R.id.ll_price);
        llPrice.setOnClickListener(this);

        lvContent = (PullToRefreshListView) findViewById(R.id.lv_content);
        gvContent = (PullToRefreshGridView) findViewById(R.id.gv_content);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action starts a new query from page 1; returning false
                // for other actions lets the editor handle them as usual.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyWord = etSearch.getText().toString();
                    currPage = 1;
                    request();
                } else {
                    return false;
                }
                return true;
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Typing alone never fetches; only emptying the box does, which drops the filter
                // and reloads page 1 so the unfiltered results return without pressing search.
                if (TextUtils.isEmpty(s.toString())) {
                    keyWord = "";
                    currPage = 1;
                    request();
                }
            }

            public void afterTextChanged(Editable s) {
            }
        });

        initData();
        swithState();
        request();
    }

    private void initData() {
        // Seeds ten blank ProductBean entries so both views show ten items until the first page-1
        // result clears them; if that result never arrives, they stay.
        mList = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            ProductBean model = new ProductBean();
            mList.add(model);
        }

        lvContent.getLoadingLayoutProxy().setRefreshingLabel(getResources().getString(R.string.Is_refreshing));
        lvContent.getLoadingLayoutProxy().setPullLabel(getResources().getString(R.string.pull_to_refresh));
        lvContent.getLoadingLayoutProxy().setReleaseLabel(getResources().getString(R.string.Release_began_to_refresh));
        // The timestamp in this label is fixed at setup and is refreshed on each pull by the
        // listeners below.
        lvContent.getLoadingLayoutProxy().setLastUpdatedLabel(getResources().getString(R.string.Date_last_updated) + DateUtil.getCurrTime(this));

        // Set a listener to be invoked when the list should be refreshed.
        lvContent.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            // Pull-down restarts at page 1 so that setData replaces the list instead of appending
            // to it.
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Do work to refresh the list here.
                refreshView.getLoadingLayoutProxy().setRefreshingLabel(getResources().getString(R.string.Is_refreshing));
                refreshView.getLoadingLayoutProxy().setPullLabel(getResources().getString(R.string.pull_to_refresh));
                refreshView.getLoadingLayoutProxy().setReleaseLabel(getResources().getString(R.string.Release_began_to_refresh));
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(getResources().getString(R.string.Date_last_updated) + DateUtil.getCurrTime(SmCategoryListActivity.this));
                currPage = 1;
                request();
            }

            // Pull-up moves to the next page; if request finds no network, it steps currPage back.
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                refreshView.getLoadingLayoutProxy().setRefreshingLabel(getResources().getString(R.string.Being_loaded));
                refreshView.getLoadingLayoutProxy().setPullLabel(getResources().getString(R.string.The_load_more));
                refreshView.getLoadingLayoutProxy().setReleaseLabel(getResources().getString(R.string.Release_the_start_loading));
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(getResources().getString(R.string.The_last_loading_time) + DateUtil.getCurrTime(SmCategoryListActivity.this));
                currPage += 1;
                request();
            }
        });

        mListAdapter = new CategoryProductAdapter(this);
        mListAdapter.setItemList(mList);
        lvContent.setAdapter(mListAdapter);
        mListAdapter.notifyDataSetChanged();

        gvContent.getLoadingLayoutProxy().setRefreshingLabel(getResources().getString(R.string.Is_refreshing));
        gvContent.getLoadingLayoutProxy().setPullLabel(getResources().getString(R.string.pull_to_refresh));
        gvContent.getLoadingLayoutProxy().setReleaseLabel(getResources().getString(R.string.Release_began_to_refresh));
        gvContent.getLoadingLayoutProxy().setLastUpdatedLabel(getResources().getString(R.string.Date_last_updated) + DateUtil.getCurrTime(this));

        // Set a listener to be invoked when the list should be refreshed.
        gvContent.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            // Same paging rules as the list listener, because either view may be the visible one
            // and both feed mList.
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // Do work to refresh the list here.
                refreshView.getLoadingLayoutProxy().setRefreshingLabel(getResources().getString(R.string.Is_refreshing));
                refreshView.getLoadingLayoutProxy().setPullLabel(getResources().getString(R.string.pull_to_refresh));
                refreshView.getLoadingLayoutProxy().setReleaseLabel(getResources().getString(R.string.Release_began_to_refresh));
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(getResources().getString(R.string.Date_last_updated) + DateUtil.getCurrTime(SmCategoryListActivity.this));
                currPage = 1;
                request();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                refreshView.getLoadingLayoutProxy().setRefreshingLabel(getResources().getString(R.string.Being_loaded));
                refreshView.getLoadingLayoutProxy().setPullLabel(getResources().getString(R.string.The_load_more));
                refreshView.getLoadingLayoutProxy().setReleaseLabel(getResources().getString(R.string.Release_the_start_loading));
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(getResources().getString(R.string.The_last_loading_time) + DateUtil.getCurrTime(SmCategoryListActivity.this));
                currPage += 1;
                request();
            }
        });

        // The grid adapter gets the same mList instance as the list adapter, so switching views
        // needs no reload.
        mGridAdapter = new SmCategoryGridAdapter(this);
        mGridAdapter.setItemList(mList);
        gvContent.setAdapter(mGridAdapter);

    }

    /**
     * Exactly one of the two views is visible at a time; the hidden one keeps its adapter and
     * data.
     */
    private void swithState() {
        if (isList) {
            lvContent.setVisibility(View.VISIBLE);
            gvContent.setVisibility(View.GONE);
        } else {
            lvContent.setVisibility(View.GONE);
            gvContent.setVisibility(View.VISIBLE);
        }
    }

    public void request() {
        if (isNetConnected) {
            // The page size of 10 here must match the divisor in setData, which uses it to tell
            // whether another page may exist.
            getPresenter().getListByCategoryId(SharedPrefHelper.getInstance().getUserId(), marketId, categoryId, keyWord, type, currPage, 10);
        } else {
            // A pull-up advanced the page before calling here; step it back so no page is skipped.
            if (currPage > 1)
                currPage -= 1;
            dismissProgressDialog();
            showToast("网络异常，请稍后再试");
            // Both views are told to finish, since a refresh may have been started from either
            // one.
            lvContent.onRefreshComplete();
            gvContent.onRefreshComplete();
        }
    }

    @Override
    public SmCategoryListPresenter createPresenter() {
        return new SmCategoryListPresenter();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:




                finish();




                break;

            case R.id.iv_menu:
                // Switching views only swaps visibility and the menu icon; no request is made
                // because both views already hold mList.
                if (isList) {
                    ivMenu.setImageResource(R.mipmap.ic_product_list);
                    isList = false;
                    swithState();
                } else {
                    ivMenu.setImageResource(R.mipmap.ic_product_grid);
                    isList = true;
                    swithState();
                }
                break;

            case R.id.ll_synthesize:
                tvSynthesize.setTextColor(getResources().getColor(R.color.title_color));
                tvSell.setTextColor(getResources().getColor(R.color.font_gray));
                tvPrice.setTextColor(getResources().getColor(R.color.font_gray));
                ivPrice.setImageResource(R.mipmap.ic_price_normal);
                // Selecting this tab resets the price arrow to its neutral icon and restarts from
                // page 1 with sort code "1".
                type = "1";
                currPage = 1;
                request();
                break;

            case R.id.tv_sell:
                tvSynthesize.setTextColor(getResources().getColor(R.color.font_gray));
                tvSell.setTextColor(getResources().getColor(R.color.title_color));
                tvPrice.setTextColor(getResources().getColor(R.color.font_gray));
                ivPrice.setImageResource(R.mipmap.ic_price_normal);
                type = "4";
                currPage = 1;
                request();
                break;

            case R.id.ll_price:
                tvSynthesize.setTextColor(getResources().getColor(R.color.font_gray));
                tvSell.setTextColor(getResources().getColor(R.color.font_gray));
                tvPrice.setTextColor(getResources().getColor(R.color.title_color));

                // Price toggles direction on repeated taps: from any other sort the first tap
                // gives "5" with the up arrow, the next gives "6" with the down arrow, and the one
                // after that gives "5" again.
                if ("5".equals(type)) {
                    type = "6";
                    ivPrice.setImageResource(R.mipmap.ic_price_down);
                } else if ("6".equals(type)) {
                    ivPrice.setImageResource(R.mipmap.ic_price_up);
                    type = "5";
                } else {
                    ivPrice.setImageResource(R.mipmap.ic_price_up);
                    type = "5";
                }
                currPage = 1;

                request();
                break;
        }
    }


    @Override
    public void setData(List<ProductBean> list) {
        // Spinners on both views are stopped first, whichever view started the load.
        lvContent.onRefreshComplete();
        gvContent.onRefreshComplete();

        // Page 1 replaces the list, which also removes the blank seed entries; later pages append.
        if (currPage == 1)
            mList.clear();

        if (list != null && list.size() > 0) {
            mList.addAll(list);
        }

        // Pull-up stays on only when the total is a non-zero multiple of 10, the page size.
        // Example: pages of 10 and 10 give a size of 20, which keeps BOTH, while a page of 5 gives
        // 15 and leaves only pull-down. An empty result gives size 0, which also turns pull-up
        // off. A last page that happens to be full leaves pull-up on until the next, empty, page
        // comes back.
        if (mList.size() > 0 && mList.size() % 10 == 0) {
            lvContent.setMode(PullToRefreshBase.Mode.BOTH);
            gvContent.setMode(PullToRefreshBase.Mode.BOTH);
        } else {
            lvContent.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            gvContent.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }

        mListAdapter.notifyDataSetChanged();
        mGridAdapter.notifyDataSetChanged();
    }
}
