/*
 * Shows the user's collected products in a pull-to-refresh list with an empty-state layout.
 * request asks the presenter for the current page, and setList merges the result into collectList
 * for the adapter. An EventBus subscription reloads the list when a product-collection refresh
 * event arrives. Registration happens in onCreateView and is undone in onDestroy.
 */
package com.zhy.user.ui.mine.collect.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zhy.user.R;
import com.zhy.user.framework.base.ListViewMvpFragment;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.receiver.MessageEvent;
import com.zhy.user.ui.home.market.adapter.CategoryProductAdapter;
import com.zhy.user.ui.home.market.bean.ProductBean;
import com.zhy.user.ui.mine.collect.presenter.ProductCollectPresenter;
import com.zhy.user.ui.mine.collect.view.ProductCollectView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProductCollectFragment extends ListViewMvpFragment<ProductCollectView, ProductCollectPresenter> implements ProductCollectView {

    private LinearLayout layout_empty;
    private PullToRefreshListView lv_content;
    private CategoryProductAdapter mAdapter;
    private List<ProductBean> collectList;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registering here pairs with the unregister in onDestroy. Events are handled only between
        // those two points.
        EventBus.getDefault().register(this);
        View view = inflater.inflate(R.layout.frag_mine_collect, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        lv_content = (PullToRefreshListView) view.findViewById(R.id.lv_content);
        layout_empty = (LinearLayout) view.findViewById(R.id.layout_empty);
    }

    @Override
    public void request() {
        // When online, the current user's id and currPage go to the presenter. When offline, the
        // dialog and pull-refresh spinner are stopped, so the list does not stay in a loading
        // state.
        if(isNetConnected)getPresenter().getCollectionProducts(SharedPrefHelper.getInstance().getUserId(),currPage);
        else { dismissProgressDialog();showToast("网络异常，请稍后再试");lv_content.onRefreshComplete();}
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    /**
     * This runs from onViewCreated, after initView has found lv_content. The same collectList
     * instance is handed to initListView and later to the adapter.
     */
    private void initData() {
        collectList=new ArrayList<>();
        mAdapter=new CategoryProductAdapter(getActivity());
        initListView(lv_content,collectList);
    }

    @Override
    public ProductCollectPresenter createPresenter() {
        return new ProductCollectPresenter();
    }


    //更新收藏列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent messageEvent) {
        switch (messageEvent.getCode()){
            // Only the product refresh code triggers a reload. Other codes, such as the repair
            // one, are ignored.
            case MessageEvent.REFRESH_COLLECTION_PRODUCT:
                request();
                break;
        }
    }
    @Override
    public void setList(List<ProductBean> list) {
        stopRefresh();
        // Page 1 replaces the list and later pages append. For example, 10 items already shown
        // plus a page-2 reply of 5 gives 15.
        if(currPage==1)collectList.clear();
        collectList.addAll(list);
        mAdapter.setItemList(collectList);
        // The adapter is set again on every reply, as well as being notified.
        lv_content.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        // endRefresh receives the empty layout, so it can be shown when nothing was loaded.
        endRefresh(layout_empty);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
