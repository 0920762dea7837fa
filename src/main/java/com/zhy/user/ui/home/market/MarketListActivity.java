/*
 * Shows a paged, searchable list of shops for the type passed in the "typeid" extra, fetched
 * through MarketListPresenter. Typing, pulling down and the first load all restart from page 1,
 * while pulling up asks for the next page. request sends the type, the saved latitude and
 * longitude, the keyword and the page number. The presenter answers through setData, which
 * replaces or extends mList and decides whether pulling up stays enabled.
 */
package com.zhy.user.ui.home.market;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zhy.user.R;
import com.zhy.user.framework.base.MvpSimpleActivity;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.framework.utils.DateUtil;
import com.zhy.user.ui.home.market.adapter.MarketListAdapter;
import com.zhy.user.ui.home.market.bean.MarketBean;
import com.zhy.user.ui.home.market.presenter.MarketListPresenter;
import com.zhy.user.ui.home.market.view.MarketListView;

import java.util.ArrayList;
import java.util.List;

public class MarketListActivity extends MvpSimpleActivity<MarketListView, MarketListPresenter> implements MarketListView, View.OnClickListener {

    //title
    private ImageView ivBack;
    private ImageView ivSearch;
    private RelativeLayout rlSearch;
    private EditText etSearch;
    /**
     * Starts as null, so the first request sends no keyword until the box is edited.
     */
    private String keyWord;
    private PullToRefreshListView lvContent;

    private String typeId;
    public List<MarketBean> mList;
    private MarketListAdapter mListAdapter;

    /**
     * 1-based page number; setData uses it to tell a fresh load (1) from an appended page.
     */
    private int currPage = 1;

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.act_market_list );

        initView();
    }

    private void initView(){
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            typeId = bundle.getString( "typeid" );
        }

        ivBack = (ImageView) findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);
        ivSearch = (ImageView) findViewById(R.id.iv_search);
        etSearch = (EditText) findViewById(R.id.et_search);
        rlSearch = (RelativeLayout) findViewById(R.id.rl_search);
        //搜索框
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged( CharSequence charSequence, int i, int i1, int i2 ) {

            }

            @Override
            public void onTextChanged( CharSequence charSequence, int i, int i1, int i2 ) {
                keyWord = charSequence.toString();
                // Each keystroke starts a new search from the first page, so setData replaces the
                // list instead of appending to it.
                currPage = 1;
                request();
            }

            @Override
            public void afterTextChanged( Editable editable ) {

            }
        });

        lvContent = (PullToRefreshListView) findViewById(R.id.lv_content);

        initData();
        // initData must run first, because setData adds to mList and notifies mListAdapter, and
        // both are created there.
        request();

    }

    private void initData(){
        //加载list集合
        mList = new ArrayList<MarketBean>();

        //下拉刷新
        lvContent.getLoadingLayoutProxy().setRefreshingLabel( getResources().getString( R.string.Is_refreshing ) );
        lvContent.getLoadingLayoutProxy().setPullLabel( getResources().getString( R.string.pull_to_refresh) );
        lvContent.getLoadingLayoutProxy().setReleaseLabel( getResources().getString( R.string.Release_began_to_refresh ) );
        lvContent.getLoadingLayoutProxy().setLastUpdatedLabel( getResources().getString( R.string.Date_last_updated )+ DateUtil.getCurrTime(this));
        //刷新、加载监听
        lvContent.setOnRefreshListener( new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh( PullToRefreshBase<ListView> refreshView ) {
                //刷新
                refreshView.getLoadingLayoutProxy().setRefreshingLabel( getResources().getString( R.string.Is_refreshing) );
                refreshView.getLoadingLayoutProxy().setPullLabel( getResources().getString( R.string.pull_to_refresh) );
                refreshView.getLoadingLayoutProxy().setReleaseLabel( getResources().getString( R.string.Release_began_to_refresh ) );
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel( getResources().getString(R.string.Date_last_updated )+DateUtil.getCurrTime(MarketListActivity.this));
                currPage = 1;
                request();
            }

            @Override
            public void onPullUpToRefresh( PullToRefreshBase<ListView> refreshView ) {
                //加载
                refreshView.getLoadingLayoutProxy().setRefreshingLabel( getResources().getString( R.string.Being_loaded) );
                refreshView.getLoadingLayoutProxy().setPullLabel( getResources().getString( R.string.The_load_more) );
                refreshView.getLoadingLayoutProxy().setReleaseLabel( getResources().getString( R.string.Release_the_start_loading ) );
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel( getResources().getString( R.string.The_last_loading_time )+DateUtil.getCurrTime(MarketListActivity.this));
                // The page only advances when online; offline, request loads nothing, so the next
                // try asks for the same page again instead of skipping one.
                if (isNetConnected) {
                    currPage++;
                }
                request();
            }
        });

        mListAdapter = new MarketListAdapter(this);
        mListAdapter.setItemList( mList );
        lvContent.setAdapter( mListAdapter );
        mListAdapter.notifyDataSetChanged();

    }


    public void request(){
        if (isNetConnected) {
            // Coordinates are read from shared preferences on each call and sent as strings built
            // by concatenation, so a latitude of 31.2 is sent as "31.2".
            getPresenter().list(  typeId, SharedPrefHelper.getInstance().getLat()+"", SharedPrefHelper.getInstance().getLon()+"", keyWord, currPage );
        } else {
            // When offline, no setData call will arrive, so the progress dialog and the
            // pull-to-refresh animation are ended here.
            dismissProgressDialog();
            showToast( "网络异常，请稍后再试" );
            lvContent.onRefreshComplete();
        }
    }


    @Override
    public MarketListPresenter createPresenter() {
        return new MarketListPresenter();
    }

    @Override
    public void onClick( View v ) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void setData( String keyWord, List<MarketBean> temList ) {
        // Page 1 replaces the list; later pages are added after the existing items.
        if ( currPage == 1 ) {
            mList.clear();
        }
        if ( temList != null && temList.size() > 0 ) {
            mList.addAll( temList );
        }
        lvContent.onRefreshComplete();
        // A non-empty count that is a multiple of 10 is taken to mean more items may follow: with
        // 20 items pull-up loading stays on, while with 23 or 0 items only pull-down is allowed.
        if ( mList.size() > 0 && mList.size() % 10 == 0 ) {
            lvContent.setMode( PullToRefreshBase.Mode.BOTH );
        } else {
            lvContent.setMode( PullToRefreshBase.Mode.PULL_FROM_START );
        }
        mListAdapter.notifyDataSetChanged();
        // The keyWord parameter, not the field, decides this: an empty list after a non-empty
        // search shows a toast, while an empty list with no keyword shows nothing.
        if ( !TextUtils.isEmpty( keyWord )&& mList.size() == 0 ) {
            showToast( "没有相关的商家店铺" );
        }
    }
}
