/*
 * Lists the products of one category in one market, ten per page, with pull-to-refresh and
 * load-more. The first page is requested as soon as the view exists. request() passes the stored
 * user id, market id, category id and page to the presenter, whose answer arrives in setData,
 * which replaces or extends mList according to currPage. Tapping a row opens the product details
 * screen for that row's product id.
 */
package com.zhy.user.ui.home.market.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.zhy.user.R;
import com.zhy.user.framework.base.MvpSimpleFragment;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.framework.widget.xlistview.XListView;
import com.zhy.user.ui.home.market.activity.ProductDetailsActivity;
import com.zhy.user.ui.home.market.adapter.CategoryProductAdapter;
import com.zhy.user.ui.home.market.bean.ProductBean;
import com.zhy.user.ui.home.market.presenter.ProductListPresenter;
import com.zhy.user.ui.home.market.view.ProductListView;

import java.util.ArrayList;
import java.util.List;

public class ProductListFragment extends MvpSimpleFragment<ProductListView, ProductListPresenter> implements ProductListView, XListView.IXListViewListener {

    private String marketId;
    private String categoryId;
    private View view;
    private XListView lvProduct;
    private int currPage = 1;
    public CategoryProductAdapter mAdapter;
    public List<ProductBean> mList;

    public static ProductListFragment getInstance(String marketId, String categoryId) {
        ProductListFragment fragment = new ProductListFragment();
        Bundle bundle = new Bundle();
        // These keys must match the ones initView reads: "market_id" and "categoryId".
        bundle.putString("market_id", marketId);
        bundle.putString("categoryId", categoryId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fra_product_list, container, false);
        initView(view);
        return view;
    }

    @Override
    public ProductListPresenter createPresenter() {
        return new ProductListPresenter();
    }

    private void initView(View view) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            marketId = bundle.getString("market_id");
            categoryId = bundle.getString("categoryId");
        }
        lvProduct = (XListView) view.findViewById(R.id.lv_product);
        lvProduct.setPullLoadEnable(false);
        lvProduct.setPullRefreshEnable(true);
        lvProduct.setXListViewListener(this);
        lvProduct.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The row position is shifted down by one before indexing mList, so list positions
                // run one ahead of the data indices.
                bundle.putString("productId",mList.get(position - 1).getProductId());
                UIManager.turnToAct(getActivity(),ProductDetailsActivity.class, bundle);
            }
        });
        initAdapter();
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts loading page 1 as soon as the view exists, with no call needed from outside.
        request();
    }

    public void request() {
        if (isNetConnected) {
            // The two null arguments are passed as they are and the page size is fixed at 10,
            // matching the multiple-of-10 check in setData.
            getPresenter().getListByCategoryId(SharedPrefHelper.getInstance().getUserId(), marketId, categoryId, null, null, currPage, 10);
        } else {
            // Offline, the list's indicator is stopped here because no setData call will follow to
            // stop it.
            dismissProgressDialog();
            showToast("网络异常，请稍后再试");
            lvProduct.stop();
        }
    }

    public void initAdapter() {
        mAdapter = new CategoryProductAdapter(getActivity());
        mList = new ArrayList<>();
        mAdapter.setItemList(mList);
        lvProduct.setAdapter(mAdapter);
    }

    @Override
    public void setData(List<ProductBean> list) {
        lvProduct.stop();
        if (currPage == 1) {
            mList.clear();
        }
        if (list != null && list.size() > 0) {
            mList.addAll(list);
        }
        // Load-more is enabled only while the list holds a positive multiple of the page size: 30
        // products after three pages enable it, while 27 mean the last page was short and disable
        // it.
        if (mList.size() > 0 && mList.size() % 10 == 0) {
            lvProduct.setPullLoadEnable(true);
        } else {
            lvProduct.setPullLoadEnable(false);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        currPage = 1;
        request();
    }

    @Override
    public void onLoadMore() {
        // Advancing only when online keeps currPage on the last page actually requested, since
        // request() does not reach the presenter offline.
        if (isNetConnected) {
            currPage++;
        }
        request();
    }
}
