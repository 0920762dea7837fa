/*
 * Sets up a recommended-products screen as a pull-to-refresh list. onCreate inflates the layout
 * and wires a RecommendProductAdapter to an empty list. It then shows a progress dialog and hands
 * the list view and that same list to the base class's initListView.
 */
package com.zhy.user.ui.home.market.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zhy.user.R;
import com.zhy.user.framework.base.ListViewMvpActivity;
import com.zhy.user.framework.widget.Sm_SimpleImageBanner;
import com.zhy.user.ui.home.market.adapter.RecommendProductAdapter;
import com.zhy.user.ui.home.market.bean.ProductBean;
import com.zhy.user.ui.home.market.bean.RecommendGoodsResponse;
import com.zhy.user.ui.home.market.presenter.HotSaleProductPresenter;
import com.zhy.user.ui.home.market.view.HotSaleProductView;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 推荐商品
 **/

public class RecommendProductActivity extends ListViewMvpActivity<HotSaleProductView, HotSaleProductPresenter> implements HotSaleProductView {

    private PullToRefreshListView lv_content;
    private LinearLayout layout_empty;

    private RecommendProductAdapter promotionProductAdapter;
    private List<RecommendGoodsResponse.DataBean> list;
private Sm_SimpleImageBanner banner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_recommend_product);
        initView();
    }

    private void initView() {


        lv_content = (PullToRefreshListView) findViewById(R.id.lv_content);
        layout_empty = (LinearLayout) findViewById(R.id.layout_empty);
banner = (Sm_SimpleImageBanner) findViewById(R.id.banner);

        promotionProductAdapter = new RecommendProductAdapter(this);
        // This same list instance goes to both the adapter and initListView, so later changes to
        // it can show up in the adapter.
        list = new ArrayList<>();
        promotionProductAdapter.setItemList(list);
        lv_content.setAdapter(promotionProductAdapter);

        // Shown before initListView so it covers the first load that the base class starts.
        showProgressDialog();
        initListView(lv_content, list);
    }

    @Override
    public HotSaleProductPresenter createPresenter() {
        return new HotSaleProductPresenter();
    }

    @Override
    public void request() {
    }

    @Override
    public void setHotProducts(List<ProductBean> productBeanList) {
    }

    @Override
    public void addSucc() {
    }
}
