/*
 * Lists products for one market id in a pull-to-refresh list that is fetched in pages of 10.
 * request asks the presenter for marketId and currPage. setHotProducts replaces the list on page
 * 1, appends on later pages, then turns load-more on or off. A cart tap in a row goes through the
 * presenter's addCar with quantity "1", and addSucc broadcasts a cart-change event over EventBus.
 */
package com.zhy.user.ui.home.market.activity;

import android.os.Bundle;

import com.zhy.user.R;
import com.zhy.user.framework.base.MvpSimpleActivity;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.framework.widget.xlistview.XListView;
import com.zhy.user.receiver.MessageEvent;
import com.zhy.user.ui.home.market.adapter.HotSaleProductAdapter;
import com.zhy.user.ui.home.market.bean.ProductBean;
import com.zhy.user.ui.home.market.presenter.HotSaleProductPresenter;
import com.zhy.user.ui.home.market.view.HotSaleProductView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description: 热销商品 新品上市页
 */

public class HotSaleProductActivity extends MvpSimpleActivity<HotSaleProductView, HotSaleProductPresenter> implements HotSaleProductView, XListView.IXListViewListener {

    private XListView lvProduct;
    private HotSaleProductAdapter hotAdapter;
    private List<ProductBean> hotList;
    /**
     * 1-based page number: onRefresh resets it to 1 and onLoadMore increments it.
     */
    private int currPage = 1;
    private String marketId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_promotion_product);
        initView();
    }

    private void initView() {
        Bundle extras = getIntent().getExtras();
        {
            if (extras != null) {
                marketId = extras.getString("market_id");
            }
        }
        lvProduct = (XListView) findViewById(R.id.lv_product);
        lvProduct.setPullRefreshEnable(true);
        // Load-more stays off until setHotProducts sees a full page.
        lvProduct.setPullLoadEnable(false);
        lvProduct.setXListViewListener(this);
        initHotProducts();
        showProgressDialog();
        request();
    }

    @Override
    public HotSaleProductPresenter createPresenter() {
        return new HotSaleProductPresenter();
    }

    private void initHotProducts() {
        hotList = new ArrayList<ProductBean>();
        hotAdapter = new HotSaleProductAdapter(this);
        hotAdapter.setItemList(hotList);
        lvProduct.setAdapter(hotAdapter);
        hotAdapter.setCartOnClick(new HotSaleProductAdapter.cartOnClick() {
            @Override
            public void cartclick(String skuId) {
                getPresenter().addCar(SharedPrefHelper.getInstance().getUserId(), skuId, "1");
            }
        });
    }


    public void request() {
        if (isNetConnected) {
            getPresenter().gerHotProducts(marketId, currPage, 10);
        } else {
            dismissProgressDialog();
            showToast("网络异常，请稍后再试");
            // The list's refresh or loading state is stopped even though no request was sent, so
            // the pull gesture does not hang.
            lvProduct.stop();
        }
    }

    @Override
    public void setHotProducts(List<ProductBean> data) {
        lvProduct.stop();
        if (currPage == 1) {
            hotList.clear();
        }
        if (data != null && data.size() > 0) {
            hotList.addAll(data);
        }
        // Load-more is enabled only when the total count is a nonzero multiple of 10, which is
        // taken as a sign that another page may exist; for example, 20 items enable it and 23
        // disable it.
        if (hotList.size() > 0 && (hotList.size() % 10) == 0) {
            lvProduct.setPullLoadEnable(true);
        } else {
            lvProduct.setPullLoadEnable(false);
        }
        hotAdapter.notifyDataSetChanged();
    }

    /**
     * 添加购物车成功
     */
    @Override
    public void addSucc() {
        // Any subscriber to SHOPCAR_CHANGE is told that the cart contents changed.
        EventBus.getDefault().post(new MessageEvent<String>(MessageEvent.SHOPCAR_CHANGE));
        showToast("添加成功");
    }

    @Override
    public void onRefresh() {
        currPage = 1;
        request();
    }

    @Override
    public void onLoadMore() {
        // The page advances before the request, but only when the request will not be skipped
        // offline.
        if (isNetConnected) {
            currPage++;
        }
        request();
    }

}
