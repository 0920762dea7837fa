/*
 * Search screen that switches between a starting panel of history and hot keywords and a results
 * list as the user types. initView binds the views and installs a text watcher, then initAdapter
 * attaches adapters backed by three lists that later code changes in place before calling
 * notifyDataSetChanged. Every non-empty edit reruns goSearch, which fills the results from the
 * typed text itself with no network call or lookup. The clear-history button empties the history
 * list and hides its section.
 */
package com.zhy.user.ui.home.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.base.BaseActivity;
import com.zhy.user.framework.widget.NoSlidingGridView;
import com.zhy.user.ui.home.search.adapter.SearchHistoryAdapter;
import com.zhy.user.ui.home.search.adapter.SearchResultAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout llBack;
    private RelativeLayout rlSearch;
    private ImageView ivSearch;
    private EditText etSearch;
    private LinearLayout llTop;
    private NoSlidingGridView lvHistory;//历史搜索列表
    private NoSlidingGridView lvHot;//热门搜索列表
    private LinearLayout llInit;
    private ListView lvSearch;//搜索结果
    private TextView tvClearing;//清空历史记录按钮
    private LinearLayout llHistory;//历史搜索布局

    /**
     * These lists are given to the adapters in initAdapter; later steps change the same instances
     * and then notify the adapter instead of passing new lists.
     */
    private List<String> historyList;
    private List<String> hotList;
    private List<String> searchList;

    private SearchHistoryAdapter historeAdapter;
    /**
     * The hot list reuses the history adapter class, so both grids show their items the same way.
     */
    private SearchHistoryAdapter hotAdapter;
    private SearchResultAdapter searchdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_search);
        // initView must run after setContentView, because every findViewById in it looks up views
        // in the act_search layout.
        initView();
    }

    private void initView() {
        llBack = (LinearLayout) findViewById(R.id.ll_back);
        llBack.setOnClickListener(this);
        rlSearch = (RelativeLayout) findViewById(R.id.rl_search);
        ivSearch = (ImageView) findViewById(R.id.iv_search);
        etSearch = (EditText) findViewById(R.id.et_search);

        llTop = (LinearLayout) findViewById(R.id.ll_top);
        lvHistory = (NoSlidingGridView) findViewById(R.id.lv_history);
        lvHot = (NoSlidingGridView) findViewById(R.id.lv_hot);
        llInit = (LinearLayout) findViewById(R.id.ll_init);
        lvSearch = (ListView) findViewById(R.id.lv_search);
        tvClearing = (TextView) findViewById(R.id.tv_clearing);
        tvClearing.setOnClickListener(this);
        llHistory = (LinearLayout) findViewById(R.id.ll_history);

        // The listener fires on each character change, so a search runs on every keystroke; for
        // example, typing "abc" calls goSearch three times, with "a", "ab" and "abc".
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //自动搜索
                if (TextUtils.isEmpty(s)) {
                    // Empty text, including after deleting the last character, hides the results
                    // and brings back the history and hot panel; the old results stay in
                    // searchList until the next search.
                    llInit.setVisibility(View.VISIBLE);
                    lvSearch.setVisibility(View.GONE);
                } else {
                    llInit.setVisibility(View.GONE);
                    lvSearch.setVisibility(View.VISIBLE);
                    goSearch(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Adapters are built last; the watcher needs searchList and searchdapter only once the
        // user types, and by then onCreate has finished.
        initAdapter();
    }

    /**
     * 初始化列表
     */
    public void initAdapter() {
        historyList = new ArrayList<>();
        historeAdapter = new SearchHistoryAdapter(this);
        historeAdapter.setItemList(historyList);
        lvHistory.setAdapter(historeAdapter);

        hotList = new ArrayList<>();
        hotAdapter = new SearchHistoryAdapter(this);
        hotAdapter.setItemList(hotList);
        lvHot.setAdapter(hotAdapter);

        searchList = new ArrayList<>();
        searchdapter = new SearchResultAdapter(this);
        searchdapter.setItemList(searchList);
        lvSearch.setAdapter(searchdapter);
        // Each for loop resets the shared counter i, so each grid gets exactly ten identical
        // entries.
        int i;
        for (i = 0; i < 10; i++) {
            historyList.add("果冻");
        }
        historeAdapter.notifyDataSetChanged();

        for (i = 0; i < 10; i++) {
            hotList.add("果冻");
        }
        hotAdapter.notifyDataSetChanged();
    }

    /**
     * 搜索
     *
     * @param text
     */
    public void goSearch(String text) {
        // Clearing first replaces the previous results instead of adding to them; with the text
        // "ab" the list ends as ten rows of "ab".
        searchList.clear();
        for (int i = 0; i < 10; i++) {
            searchList.add(text);
        }
        searchdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_clearing:
                //清空历史记录
                historyList.clear();
                // The adapter has to be notified because its list was emptied in place.
                historeAdapter.notifyDataSetChanged();
                // The history section is hidden rather than left empty, and nothing in this class
                // makes it visible again.
                llHistory.setVisibility(View.GONE);
                break;
        }
    }
}
