/*
 * Builds a market's home page. The market id and title come from the arguments, and the view holds
 * a search button in the title bar, a banner, a category grid and a hot-products grid with a
 * "more" link. The grid lists and adapters are created empty in initView. onViewCreated then sends
 * three presenter requests, and their callbacks bannerList, getCategory and setHotProducts append
 * data and refresh the views. Each tap starts another activity and passes market_id, plus a
 * categoryId or a product value where needed.
 */
package com.zhy.user.ui.home.market.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.flyco.banner.anim.select.ZoomInEnter;
import com.zhy.user.R;
import com.zhy.user.framework.base.MvpSimpleFragment;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.framework.widget.NoSlidingGridView;
import com.zhy.user.framework.widget.TitleBarView;
import com.zhy.user.ui.home.market.activity.HotSaleProductActivity;
import com.zhy.user.ui.home.market.activity.ProductCategoryActivity;
import com.zhy.user.ui.home.market.activity.SearchProductActivity;
import com.zhy.user.ui.home.market.activity.SuperMarketActivity;
import com.zhy.user.ui.home.market.adapter.HotProductsAdapter;
import com.zhy.user.ui.home.market.adapter.SmCategoryAdapter;
import com.zhy.user.ui.home.market.bean.HomeBannerBean;
import com.zhy.user.ui.home.market.bean.HomeCategoryBean;
import com.zhy.user.ui.home.market.bean.ProductBean;
import com.zhy.user.ui.home.market.presenter.MarketHomePresenter;
import com.zhy.user.ui.home.market.view.MarketHomeView;
import com.zhy.user.ui.home.market.widget.MarketHomeBanner;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 首页
 */
public class MarketHomeFragment extends MvpSimpleFragment<MarketHomeView, MarketHomePresenter> implements MarketHomeView,View.OnClickListener{

    private TitleBarView titlebarView;
    private MarketHomeBanner banner;

    private NoSlidingGridView gvCatogary;
    private LinearLayout llHot;
    private NoSlidingGridView lvHot;
    private LinearLayout llHotMore;

    private List<HomeCategoryBean> categoryList;
    private SmCategoryAdapter categoryAdapter;
    private List<ProductBean> hotList;
    private HotProductsAdapter hotAdapter;

    /**
     * Set from getActivity in initView with a cast, so this fragment must be hosted by a
     * SuperMarketActivity or that cast throws ClassCastException.
     */
    public  SuperMarketActivity activity;

    private String marketId;
    private String name;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates against the container for layout parameters but does not attach, because the
        // fragment framework adds the returned view itself.
        View view = inflater.inflate(R.layout.fra_sm_home, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        Bundle bundle=getArguments();
        if (bundle!=null){
            // Both values stay null when there are no arguments. marketId is then sent as null to
            // the presenter and in every launch bundle.
            marketId=bundle.getString("market_id");
            name=bundle.getString("name");
        }
                activity = (SuperMarketActivity) getActivity();
                titlebarView= (TitleBarView) view.findViewById(R.id.titlebar_view);
                banner = (MarketHomeBanner) view.findViewById(R.id.banner);

                gvCatogary = (NoSlidingGridView) view.findViewById(R.id.gv_catogary);

                llHot= (LinearLayout) view.findViewById(R.id.ll_hot);
                lvHot= (NoSlidingGridView) view.findViewById(R.id.lv_hot);
                llHotMore= (LinearLayout) view.findViewById(R.id.ll_hotMore);

                llHotMore.setOnClickListener(this);

                titlebarView.setRightListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle=new Bundle();
                        bundle.putString("market_id",marketId);
                        UIManager.turnToAct(getActivity(), SearchProductActivity.class,bundle);

                    }
                });
                // The title is replaced only when a non-empty name was passed, so the layout's own
                // title is kept otherwise.
                if(!TextUtils.isEmpty(name)){
                    titlebarView.setTitleName(name);
                }


                // These create the lists and adapters that getCategory and setHotProducts later
                // append to. They must run before onViewCreated sends the requests.
                initCatogary();
                initHotProducts();

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Three independent requests go out. Their results arrive in bannerList, getCategory and
        // setHotProducts, each of which handles only its own section.
        getPresenter().bannerList(marketId);
        getPresenter().homeList(marketId);
        getPresenter().gerHotProducts(marketId);
    }

    @Override
    public MarketHomePresenter createPresenter() {
        return new MarketHomePresenter();
    }

    public void initBanner(List<HomeBannerBean> list){

        // The banner is configured and started only from bannerList, and only when data is
        // non-empty. Without data it keeps whatever the layout gives it.
        banner.setIndicatorWidth(6)
                .setIndicatorHeight(6)
                .setIndicatorGap(12)
                .setIndicatorCornerRadius(3.5f)
                .setSelectAnimClass(ZoomInEnter.class)
                .setSource(list)
                .startScroll();
        banner.setOnClickListener(new MarketHomeBanner.MyOnClickListener() {
            @Override
            public void onClick(String type, String data) {
                // Only banner type "5" reacts to a tap, passing data to the product details
                // screen. Any other type, including null, does nothing.
                if("5".equals(type)){
                      UIManager.turnToProductDetailsActivity(getActivity(),data);
                }
            }
        });
    }

    private void initCatogary(){
        categoryList=new ArrayList<>();
        categoryAdapter=new SmCategoryAdapter(getActivity());
        // The adapter gets this same list instance, so getCategory's addAll followed by
        // notifyDataSetChanged is enough to show new items.
        categoryAdapter.setItemList(categoryList);
        gvCatogary.setAdapter(categoryAdapter);
        gvCatogary.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Bundle bundle=new Bundle();
                // The grid position indexes categoryList directly, and that entry's pcId is sent
                // as categoryId.
                bundle.putString("categoryId",categoryList.get(position).getPcId());
                bundle.putString("market_id",marketId);
                UIManager.turnToAct(getActivity(), ProductCategoryActivity.class,bundle);

            }
        });

    }
    private void initHotProducts() {
        hotList = new ArrayList<>();
        hotAdapter=new HotProductsAdapter(getActivity());
        hotAdapter.setItemList(hotList);
        lvHot.setAdapter(hotAdapter);
        hotAdapter.notifyDataSetChanged();

    }

    @Override
    public void onClick(View view) {
        // Only ll_hotMore is registered with this listener, so it is the only case handled.
        switch (view.getId()){
            case R.id.ll_hotMore:
                Bundle bundle=new Bundle();
                bundle.putString("market_id",marketId);
                UIManager.turnToAct(getActivity(),HotSaleProductActivity.class,bundle);

                break;

        }
    }

    @Override
    public void bannerList(List<HomeBannerBean> banners) {
        // A null or empty list leaves the banner unconfigured.
        if(banners!=null&&banners.size()>0){
            initBanner(banners);
        }
    }

    @Override
    public void getCategory(List<HomeCategoryBean> data) {
            // New categories are appended rather than replacing old ones, so repeated callbacks
            // add up. The grid is hidden only while the total stays zero; for example, an empty
            // first response gives GONE.
            if(data!=null&&data.size()>0){
                categoryList.addAll(data);
                categoryAdapter.notifyDataSetChanged();
            }
            if(categoryList.size()==0){
                gvCatogary.setVisibility(View.GONE);
            }else{
                gvCatogary.setVisibility(View.VISIBLE);
            }
    }

    @Override
    public void setHotProducts(List<ProductBean> data) {
        // Hot products are also appended. Null or empty data changes nothing, and llHot's
        // visibility is never changed here.
        if(data!=null&&data.size()>0){
            hotList.addAll(data);
            hotAdapter.notifyDataSetChanged();
        }
    }
}
