/*
 * Shows one product across three swipeable pages (product, details, comments) and handles the
 * bottom-bar actions. onCreate wires the views and builds the pager and tab strip, then posts a
 * presenter request for the product named by the intent's productId. The result comes back through
 * the view callback setData, which stores the ProductBean, its sku id and the favourite flag, and
 * pushes the bean into the page fragments. Buy and add-to-cart share one AddProductDialog whose
 * callback branches on dialogType. The favourite button goes through the presenter to setFlowSucc,
 * which flips flow and redraws the icon.
 */
package com.zhy.user.ui.home.market.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.application.SoftApplication;
import com.zhy.user.framework.base.MvpSimpleActivity;
import com.zhy.user.framework.bean.BannerItem;
import com.zhy.user.framework.contant.Constants;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.framework.widget.SharePopup;
import com.zhy.user.framework.widget.dialog.AddProductDialog;
import com.zhy.user.receiver.MessageEvent;
import com.zhy.user.ui.auth.bean.AddressEntityBean;
import com.zhy.user.ui.home.market.bean.ProductBean;
import com.zhy.user.ui.home.market.bean.ProductSkusBean;
import com.zhy.user.ui.home.market.bean.SkusNumberBean;
import com.zhy.user.ui.home.market.fragment.ProductCommentFragment;
import com.zhy.user.ui.home.market.fragment.ProductDetailsFragment;
import com.zhy.user.ui.home.market.fragment.SmCommodityFragment;
import com.zhy.user.ui.home.market.presenter.ProductDetailsPresenter;
import com.zhy.user.ui.home.market.view.ProcuctDetailsView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description 商品详情页
 **/
public class ProductDetailsActivity extends MvpSimpleActivity<ProcuctDetailsView, ProductDetailsPresenter> implements ProcuctDetailsView, View.OnClickListener {

    private RelativeLayout rlBack;
    private RelativeLayout rlShare;
    private MagicIndicator indicator;
    private ViewPager viewpager;
    private ImageView ivComment;
    private LinearLayout llComment;
    private LinearLayout llShopCar;
    private TextView tvJoin;
    private TextView tvPay;
    private LinearLayout llAll;
    private String productId;

    public List<BannerItem> list = new ArrayList<>();
    private CommonNavigator navigator;
    /**
     * Pager position i shows fragments[i] and tab i shows titles[i], so both lists must be filled
     * in the same order.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<String> titles = new ArrayList<>();
    private SmCommodityFragment commodityFragment;
    private ProductDetailsFragment detailsFragment;
    private ProductCommentFragment commentFragment;

    /**
     * Null until onActivityResult receives an address; it is passed to the order screen either
     * way, so that screen may get null.
     */
    public AddressEntityBean addressEntityBean;
    /**
     * Favourite flag as a string: null before data arrives, then "0" or "1" after a toggle.
     */
    private String flow;
    /**
     * Sku handed to AddProductDialog when it is first built.
     */
    private String skuId;
    private SharePopup sharePopup;
    private AddProductDialog productDialog;
    /**
     * 0 for add to cart (tv_join), 1 for buy now (tv_pay); read by the dialog callback at commit
     * time.
     */
    private int dialogType;
    /**
     * Null until setData runs, and showProductDialog does nothing while it is null.
     */
    private ProductBean bean;

    /**
     * Reads straight from the fragments list, which initTabbar fills before setAdapter is called.
     */
    FragmentStatePagerAdapter orderFragmentAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_sm_product_details);
        initView();
    }


    private void initView() {
        // Null if the launching intent has no "productId" extra; it is then sent to the presenter
        // as is.
        productId = getIntent().getStringExtra("productId");
        llAll = (LinearLayout) findViewById(R.id.ll_all);
        rlBack = (RelativeLayout) findViewById(R.id.rl_back);
        rlBack.setOnClickListener(this);
        rlShare = (RelativeLayout) findViewById(R.id.rl_share);
        rlShare.setOnClickListener(this);
        indicator = (MagicIndicator) findViewById(R.id.indicator);
        viewpager = (ViewPager) findViewById(R.id.viewpager);
        llComment = (LinearLayout) findViewById(R.id.ll_comment);
        llComment.setOnClickListener(this);
        ivComment = (ImageView) findViewById(R.id.iv_comment);
        llShopCar = (LinearLayout) findViewById(R.id.ll_shop_car);
        llShopCar.setOnClickListener(this);
        tvJoin = (TextView) findViewById(R.id.tv_join);
        tvJoin.setOnClickListener(this);
        tvPay = (TextView) findViewById(R.id.tv_pay);
        tvPay.setOnClickListener(this);


        titles.add("商品");
        titles.add("详情");
        titles.add("评论");

        initTabbar();
        // Asked once the pager has laid out its pages: setData fills their views.
        viewpager.post(new Runnable() {
            @Override
            public void run() {
                getPresenter().getProductDetailById(SharedPrefHelper.getInstance().getUserId(), productId);
            }
        });
    }

    public void initTabbar() {
        commodityFragment = new SmCommodityFragment();
        detailsFragment = new ProductDetailsFragment();
        commentFragment = new ProductCommentFragment();

        fragments.add(commodityFragment);
        fragments.add(detailsFragment);
        fragments.add(commentFragment);
        viewpager.setAdapter(orderFragmentAdapter);
        // With three pages, a limit of 2 keeps every page's fragment alive, so none is torn down
        // when the user swipes to an end page.
        viewpager.setOffscreenPageLimit(2);
        navigator = new CommonNavigator(this);
        navigator.setIndicatorOnTop(false);
        navigator.setSkimOver(true);
        navigator.setScrollPivotX(0.5f);
        CommonNavigatorAdapter navigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Null guard only; titles is filled before the navigator asks for a count.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                clipPagerTitleView.setText(titles.get(index));
                clipPagerTitleView.setBackgroundResource(R.color.title_color);
                // Font size is scaled from the current screen width and height rather than fixed.
                clipPagerTitleView.setTextSize(SoftApplication.adjustFontSize(getScreenWidth(), getScreenHeight()));
                clipPagerTitleView.setTextColor(ContextCompat.getColor(context, R.color.off_white));
                clipPagerTitleView.setClipColor(ContextCompat.getColor(context, R.color.white));
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a title only moves the pager; the indicator follows through the
                        // ViewPagerHelper binding below.
                        viewpager.setCurrentItem(index);
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(0);
                indicator.setLineHeight(UIUtil.dip2px(context, 2.0D));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2.0D));
                indicator.setYOffset(UIUtil.dip2px(context, 0.5D));
                indicator.setColors(ContextCompat.getColor(context, R.color.blue));
                return indicator;
            }
        };
        navigator.setAdapter(navigatorAdapter);
        // Marks tab 0 as selected before binding, so the strip matches the pager's starting page.
        navigator.onPageSelected(0);
        indicator.setNavigator(navigator);
        // Forwards the pager's scroll and selection events to the tab strip so the line indicator
        // tracks swipes.
        ViewPagerHelper.bind(indicator, viewpager);
    }

    @Override
    public ProductDetailsPresenter createPresenter() {
        return new ProductDetailsPresenter();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_pay:
                showProductDialog(1);
                break;
            case R.id.rl_share:
                showsharePop();
                break;
            case R.id.ll_comment:
                // Sends the current flag; the presenter's answer arrives in setFlowSucc, which
                // flips it.
                getPresenter().flow(SharedPrefHelper.getInstance().getUserId(), productId, flow);
                break;
            case R.id.ll_shop_car:
                UIManager.turnToAct(this, ShopCarActivity.class);
                break;
            case R.id.tv_join:
                showProductDialog(0);
                break;
            default:
                break;
        }
    }

    /**
     * The dialog is built once and reused. The callback reads the dialogType field rather than the
     * type captured at construction, so the last button pressed decides. Example: first opened by
     * tv_join (0), later opened by tv_pay, which sets dialogType to 1, so commit goes to
     * ConfirmOrderActivity.
     */
    public void showProductDialog(final int type) {
        if (bean == null) {
            return;
        }
        if (productDialog == null) {
            productDialog = new AddProductDialog(this, type, skuId, bean, new AddProductDialog.MyCallBack() {
                @Override
                public void onCommit(int number, ProductSkusBean skusBean) {
                    // A quantity of zero is rejected with a toast and nothing is sent.
                    if (number == 0) {
                        showToast("请先添加购买数量");
                    } else if (dialogType == 0) {
                        // Quantity goes as a string, e.g. 3 becomes "3".
                        getPresenter().addCar(SharedPrefHelper.getInstance().getUserId(), skusBean.getSkuId(), number + "");
                    } else {
                        Bundle bundle = new Bundle();
                        // A single-entry list pairing the chosen sku with its count, passed under
                        // "skus_id".
                        List<SkusNumberBean> list = new ArrayList<>();
                        SkusNumberBean bean = new SkusNumberBean();
                        bean.setSkuId(skusBean.getSkuId());
                        bean.setNumber(number);
                        list.add(bean);
                        bundle.putSerializable("skus_id", (Serializable) list);
                        bundle.putSerializable("address", addressEntityBean);
                        UIManager.turnToAct(ProductDetailsActivity.this, ConfirmOrderActivity.class, bundle);
                    }
                }
            });
        }
        dialogType = type;
        productDialog.setType(type);
        productDialog.show();
    }

    private void showsharePop() {
        if (sharePopup == null) {
            sharePopup = new SharePopup(this);
        }
        // Anchored to the root layout so the popup can sit over the whole screen.
        sharePopup.showView(llAll);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request and result codes must equal CHOOSE_SERVICE_ADDRESS and data must be
        // present; anything else is ignored.
        if (requestCode == Constants.CHOOSE_SERVICE_ADDRESS && resultCode == Constants.CHOOSE_SERVICE_ADDRESS && data != null) {
            addressEntityBean = (AddressEntityBean) data.getSerializableExtra("bean");
            if (commodityFragment != null) {
                commodityFragment.setAddress(addressEntityBean);
            }
        }
    }


    @Override
    public void setData(ProductBean bean) {
        this.bean = bean;
        // With no bean, flow is null, and changeFlowState then shows the pressed icon.
        flow = bean == null ? null : bean.getFlow();
        changeFlowState();

        if (bean != null) {
            skuId = bean.getSkuId();
            if (commodityFragment != null) {
                commodityFragment.setData(bean);
            }
            if (commentFragment != null) {
                detailsFragment.setData(bean.getDetailIntroduce(), bean.getDetailIntroduceImg(), bean.getDetailSpecifications(), bean.getDetailSpecificationsImg(), bean.getDetailAfterSale(), bean.getDetailAfterSaleImg());
            }
            if (commentFragment != null) {
                commentFragment.setData(bean.getProductId());
            }
        }
    }

    public void changeFlowState() {
        // Only the exact string "0" gets the normal icon; "1", null or any other value shows the
        // pressed one.
        if ("0".equals(flow)) {
            ivComment.setImageResource(R.mipmap.ic_flow_normal);
        } else {
            ivComment.setImageResource(R.mipmap.ic_flow_press);
        }
    }

    @Override
    public void setFlowSucc(String flow) {
        // Posted before the flag flips, in both directions, so listeners of the favourites list
        // can reload.
        EventBus.getDefault().post(new MessageEvent<>(MessageEvent.REFRESH_COLLECTION_PRODUCT));
        // The argument is the state before the toggle: "0" becomes "1" with a success toast,
        // anything else becomes "0".
        if ("0".equals(flow)) {
            this.flow = "1";
            showToast("收藏成功");
        } else {
            this.flow = "0";
            showToast("取消收藏");
        }
        changeFlowState();
    }

    @Override
    public void addSucc() {
        // Lets cart screens listening on EventBus refresh their contents.
        EventBus.getDefault().post(new MessageEvent<>(MessageEvent.SHOPCAR_CHANGE));
        showToast("添加成功");
    }
}
