/*
 * Shows one market order, named by the "orderCode" intent extra, as a two-page pager (state
 * fragment first, details fragment second) under a MagicIndicator tab bar, with a row of action
 * buttons below. onCreate registers with EventBus, builds the views and tabs, then asks the
 * presenter for the order. The result comes back through orderDetail, the MarketOrderView
 * callback, which fills the details fragment, stores the phone, pay amount and products in fields,
 * and picks the visible buttons from the order status string. Button clicks read those stored
 * fields and call presenter actions. The success callbacks post REFRESH_ORDER_LISR, which this
 * activity also receives, so it closes itself.
 */
package com.zhy.user.ui.mine.order.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.application.SoftApplication;
import com.zhy.user.framework.base.MvpSimpleActivity;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.framework.widget.dialog.ContentDialog;
import com.zhy.user.framework.widget.dialog.InputDialog;
import com.zhy.user.receiver.MessageEvent;
import com.zhy.user.ui.home.market.activity.ConfirmOrderActivity;
import com.zhy.user.ui.home.market.bean.SkusNumberBean;
import com.zhy.user.ui.mine.order.bean.OrderDetailBean;
import com.zhy.user.ui.mine.order.bean.OrderDetailsProductsBean;
import com.zhy.user.ui.mine.order.fragment.MarketOrderDetailsFragment;
import com.zhy.user.ui.mine.order.fragment.MarketOrderStateFragment;
import com.zhy.user.ui.mine.order.presenter.MarketOrderPresenter;
import com.zhy.user.ui.mine.order.view.MarketOrderView;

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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单详情
 */
public class MarketOrderDetailsActivity extends MvpSimpleActivity<MarketOrderView, MarketOrderPresenter> implements MarketOrderView, View.OnClickListener {

    /**
     * Pager pages in display order; orderFragmentAdapter indexes straight into this list, so it
     * must hold as many entries as titles for tab i and page i to line up.
     */
    private List<Fragment> listFrament = new ArrayList<>();
    private CommonNavigator navigator;
    private MagicIndicator indicator;
    private ViewPager viewpager;
    /**
     * Tab labels; the label at index i names page i of listFrament and is read by the navigator
     * adapter by the same index.
     */
    private List<String> titles = new ArrayList<>();
    private MarketOrderDetailsFragment detailsFragment;
    private MarketOrderStateFragment stateFragment;
    private LinearLayout llState;
    private TextView tvCancel, tvPay, tvDelete, tvCustom, tvReceiving, tvAssess, tvAgain;
    /**
     * Read from the intent extras in initView and null when absent. It is then passed as-is to
     * every presenter call, the pay screen and the comment screen.
     */
    private String orderCode;
    /**
     * Replaced only when a detail response carries a non-empty phone, so an empty phone keeps the
     * earlier value (null before any response).
     */
    private String businessPhone;
    /**
     * Pay price from the latest detail response; 0.0 until the first response arrives.
     */
    private double payMoney;
    /**
     * Replaced only by a non-empty product list from a response; a null or empty list keeps the
     * earlier value, and null means the reorder button does nothing.
     */
    private List<OrderDetailsProductsBean> products;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before any view work so refresh events reach onEventMainThread for the whole
        // life of the screen; onDestroy undoes this.
        EventBus.getDefault().register(this);
        this.setContentView(R.layout.act_market_order_details);
        initView();
    }

    @Override
    public MarketOrderPresenter createPresenter() {
        return new MarketOrderPresenter();
    }

    private void initView() {
        // With no extras, orderCode stays null and the fragments get null arguments.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderCode = bundle.getString("orderCode");
        }
        indicator = (MagicIndicator) this.findViewById(R.id.indicator);
        viewpager = (ViewPager) findViewById(R.id.viewpager);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(this);
        tvPay = (TextView) findViewById(R.id.tv_pay);
        tvPay.setOnClickListener(this);
        tvDelete = (TextView) findViewById(R.id.tv_delete);
        tvDelete.setOnClickListener(this);
        tvCustom = (TextView) findViewById(R.id.tv_custom);
        tvCustom.setOnClickListener(this);
        tvReceiving = (TextView) findViewById(R.id.tv_receiving);
        tvReceiving.setOnClickListener(this);
        tvAssess = (TextView) findViewById(R.id.tv_assess);
        tvAssess.setOnClickListener(this);
        tvAgain = (TextView) findViewById(R.id.tv_again);
        tvAgain.setOnClickListener(this);
        llState = (LinearLayout) findViewById(R.id.ll_state);

        // Tabs and fragments are built before the detail request goes out, so detailsFragment is
        // normally assigned when orderDetail runs; orderDetail still checks it for null.
        setData();
        getPresenter().userOrderDetail(orderCode);
    }

    public void setData() {
        // Two labels for the two fragments that initTabbar adds, state first and details second.
        titles.add("订单状态");
        titles.add("订单详情");
        initTabbar();

    }

    public void initTabbar() {
        stateFragment = new MarketOrderStateFragment();
        // Both fragments get the same extras bundle, so each sees the same orderCode this activity
        // read.
        stateFragment.setArguments(getIntent().getExtras());
        listFrament.add(stateFragment);

        detailsFragment = new MarketOrderDetailsFragment();
        detailsFragment.setArguments(getIntent().getExtras());
        listFrament.add(detailsFragment);

        viewpager.setAdapter(orderFragmentAdapter);
        // With only two pages, a limit of 2 keeps both fragments attached, so the details page is
        // still present when orderDetail pushes data into it after a swipe.
        viewpager.setOffscreenPageLimit(2);
        viewpager.setCurrentItem(0);

        navigator = new CommonNavigator(this);
        // Adjust mode spreads the two tabs evenly across the bar's width instead of letting them
        // scroll.
        navigator.setAdjustMode(true);
        navigator.setIndicatorOnTop(true);
        navigator.setSkimOver(true);
        navigator.setScrollPivotX(.5f);

        CommonNavigatorAdapter navigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Guards against a null list, though titles is always assigned at construction.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                clipPagerTitleView.setText(titles.get(index));
                clipPagerTitleView.setBackgroundResource(R.color.white);
                // Text size comes from SoftApplication.adjustFontSize given the screen width and
                // height, so the labels scale with the device.
                clipPagerTitleView.setTextSize(SoftApplication.adjustFontSize(getScreenWidth(), getScreenHeight()));
                clipPagerTitleView.setTextColor(ContextCompat.getColor(context, R.color.tv_black));
                // ClipPagerTitleView paints the clip color over the part of the black label
                // covered by the selection, so the active tab turns blue as the pager scrolls.
                clipPagerTitleView.setClipColor(ContextCompat.getColor(context, R.color.blue));
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // index is captured per title view, so each tab jumps to its own page.
                        viewpager.setCurrentItem(index);
                    }
                });
                return clipPagerTitleView;
            }


            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(0);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setYOffset(UIUtil.dip2px(context, 0.5));
                indicator.setColors(ContextCompat.getColor(context, R.color.blue));
                return indicator;
            }
        };
        navigator.setAdapter(navigatorAdapter);
        // Marks tab 0 selected at the start, matching setCurrentItem(0) on the pager, so the
        // indicator and the page agree before any scroll.
        navigator.onPageSelected(0);
        indicator.setNavigator(navigator);
        // Forwards the pager's scroll and selection events to the indicator so the line and clip
        // colors follow swipes.
        ViewPagerHelper.bind(indicator, viewpager);
    }

    /**
     * Created when the activity object is constructed, before onCreate runs. It reads listFrament
     * only when asked for pages, so the fragments added in initTabbar are seen once setAdapter is
     * called. getItem returns the stored instances, which is why setData on detailsFragment
     * reaches the shown page.
     */
    FragmentStatePagerAdapter orderFragmentAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
        @Override
        public Fragment getItem(int position) {
            return listFrament.get(position);
        }

        @Override
        public int getCount() {
            return listFrament.size();
        }
    };

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // The reason typed in the dialog is sent with orderCode; on success
                // productCancelSucc runs.
                new InputDialog(this, "请输入取消原因", new InputDialog.MyCallBack() {
                    @Override
                    public void onCommit(String content) {
                        getPresenter().cancelOrder(orderCode, content);
                    }
                }).show();
                break;
            case R.id.tv_pay:
                // The amount is passed as text by string concatenation, e.g. 12.5 gives "12.5",
                // and 0.0 gives "0.0" if no detail response has arrived yet.
                UIManager.turnToSelectPayActivity(this, orderCode, payMoney + "", "1", true);
                break;
            case R.id.tv_delete:
                // Deletion goes ahead only after the user confirms; on success productDelSucc
                // runs.
                new ContentDialog(this, "是否删除订单？", new ContentDialog.MyCallBack() {
                    @Override
                    public void onCommit() {
                        getPresenter().produtcDeleteOrder(orderCode);
                    }
                }).show();
                break;
            case R.id.tv_custom:
                new ContentDialog(this, "拨打电话:" + businessPhone, new ContentDialog.MyCallBack() {
                    @Override
                    public void onCommit() {
                        // ACTION_DIAL shows the number in the dialer, so no CALL_PHONE
                        // permission is needed.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + businessPhone));
                        startActivity(intent);
                    }
                }).show();
                break;
            case R.id.tv_receiving:
                // Confirms receipt using the user id held in SharedPrefHelper; on success
                // productFinish runs.
                getPresenter().finish(SharedPrefHelper.getInstance().getUserId(), orderCode);
                break;
            case R.id.tv_assess:
                Bundle bundle = new Bundle();
                bundle.putString("orderCode", orderCode);
                // The comment screen gets only the order code in its bundle.
                UIManager.turnToAct(this, MarketCommentActivity.class, bundle);
                break;
            case R.id.tv_again:
                // Reorder builds one SkusNumberBean per stored product, copying its sku id and
                // quantity. For example, products (sku A ×2, sku B ×1) give a two-entry list.
                // Nothing happens while no products are stored.
                if (products != null && products.size() > 0) {
                    Bundle bundle1 = new Bundle();
                    List<SkusNumberBean> ids = new ArrayList<>();
                    for (int i = 0; i < products.size(); i++) {
                        SkusNumberBean skusNumberBean = new SkusNumberBean();
                        skusNumberBean.setSkuId(products.get(i).getSkuId());
                        skusNumberBean.setNumber(products.get(i).getNum());
                        ids.add(skusNumberBean);
                    }
                    // The cast holds because ids is an ArrayList, which is Serializable; the list
                    // goes to ConfirmOrderActivity under the key "skus_id".
                    bundle1.putSerializable("skus_id", (Serializable) ids);
                    UIManager.turnToAct(this, ConfirmOrderActivity.class, bundle1);
                }
                break;
        }
    }

    @Override
    public void orderDetail(OrderDetailBean orderDetailBean) {
        // A null response is ignored, so buttons and stored fields keep their previous state.
        if (orderDetailBean != null) {
            if (detailsFragment != null) {
                detailsFragment.setData(orderDetailBean);
            }
            if (!TextUtils.isEmpty(orderDetailBean.getBusinessPhone())) {
                businessPhone = orderDetailBean.getBusinessPhone();
            }
            payMoney = orderDetailBean.getPayPrice();
            if (orderDetailBean.getProducts() != null && orderDetailBean.getProducts().size() > 0) {
                products = orderDetailBean.getProducts();
            }
            // The status is compared with equals called on the literal, so a null status falls
            // through to the final else. Every branch sets all eight views, so nothing shown for
            // an earlier response stays visible. For example, "0" shows cancel and pay, "15" and
            // "18" show contact and confirm receipt, and "20" shows comment and reorder.
            if ("0".equals(orderDetailBean.getOrderStatus())) {
                llState.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.VISIBLE);
                tvPay.setVisibility(View.VISIBLE);
                tvDelete.setVisibility(View.GONE);
                tvCustom.setVisibility(View.GONE);
                tvReceiving.setVisibility(View.GONE);
                tvAssess.setVisibility(View.GONE);
                tvAgain.setVisibility(View.GONE);
            } else if ("3".equals(orderDetailBean.getOrderStatus())) {
                llState.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.VISIBLE);
                tvPay.setVisibility(View.GONE);
                tvDelete.setVisibility(View.GONE);
                tvCustom.setVisibility(View.GONE);
                tvReceiving.setVisibility(View.GONE);
                tvAssess.setVisibility(View.GONE);
                tvAgain.setVisibility(View.GONE);
            } else if ("8".equals(orderDetailBean.getOrderStatus())) {
                llState.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.GONE);
                tvPay.setVisibility(View.GONE);
                tvDelete.setVisibility(View.VISIBLE);
                tvCustom.setVisibility(View.GONE);
                tvReceiving.setVisibility(View.GONE);
                tvAssess.setVisibility(View.GONE);
                tvAgain.setVisibility(View.GONE);
            } else if ("10".equals(orderDetailBean.getOrderStatus())) {
                llState.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.VISIBLE);
                tvPay.setVisibility(View.GONE);
                tvDelete.setVisibility(View.GONE);
                tvCustom.setVisibility(View.GONE);
                tvReceiving.setVisibility(View.GONE);
                tvAssess.setVisibility(View.GONE);
                tvAgain.setVisibility(View.GONE);
            } else if ("13".equals(orderDetailBean.getOrderStatus())) {
                llState.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.GONE);
                tvPay.setVisibility(View.GONE);
                tvDelete.setVisibility(View.GONE);
                tvCustom.setVisibility(View.VISIBLE);
                tvReceiving.setVisibility(View.GONE);
                tvAssess.setVisibility(View.GONE);
                tvAgain.setVisibility(View.GONE);
            } else if ("15".equals(orderDetailBean.getOrderStatus())) {
                llState.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.GONE);
                tvPay.setVisibility(View.GONE);
                tvDelete.setVisibility(View.GONE);
                tvCustom.setVisibility(View.VISIBLE);
                tvReceiving.setVisibility(View.VISIBLE);
                tvAssess.setVisibility(View.GONE);
                tvAgain.setVisibility(View.GONE);
            } else if ("18".equals(orderDetailBean.getOrderStatus())) {
                llState.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.GONE);
                tvPay.setVisibility(View.GONE);
                tvDelete.setVisibility(View.GONE);
                tvCustom.setVisibility(View.VISIBLE);
                tvReceiving.setVisibility(View.VISIBLE);
                tvAssess.setVisibility(View.GONE);
                tvAgain.setVisibility(View.GONE);
            } else if ("20".equals(orderDetailBean.getOrderStatus())) {
                llState.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.GONE);
                tvPay.setVisibility(View.GONE);
                tvDelete.setVisibility(View.GONE);
                tvCustom.setVisibility(View.GONE);
                tvReceiving.setVisibility(View.GONE);
                tvAssess.setVisibility(View.VISIBLE);
                tvAgain.setVisibility(View.VISIBLE);
            } else if ("3".equals(orderDetailBean.getOrderStatus())) {
                llState.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.GONE);
                tvPay.setVisibility(View.GONE);
                tvDelete.setVisibility(View.GONE);
                tvCustom.setVisibility(View.GONE);
                tvReceiving.setVisibility(View.GONE);
                tvAssess.setVisibility(View.GONE);
                tvAgain.setVisibility(View.VISIBLE);
            } else if ("5".equals(orderDetailBean.getOrderStatus())) {
                llState.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.GONE);
                tvPay.setVisibility(View.GONE);
                tvDelete.setVisibility(View.GONE);
                tvCustom.setVisibility(View.GONE);
                tvReceiving.setVisibility(View.GONE);
                tvAssess.setVisibility(View.GONE);
                tvAgain.setVisibility(View.VISIBLE);
            } else if ("8".equals(orderDetailBean.getOrderStatus())) {
                llState.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.GONE);
                tvPay.setVisibility(View.GONE);
                tvDelete.setVisibility(View.GONE);
                tvCustom.setVisibility(View.GONE);
                tvReceiving.setVisibility(View.GONE);
                tvAssess.setVisibility(View.GONE);
                tvAgain.setVisibility(View.VISIBLE);
            } else if ("12".equals(orderDetailBean.getOrderStatus())) {
                llState.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.GONE);
                tvPay.setVisibility(View.GONE);
                tvDelete.setVisibility(View.GONE);
                tvCustom.setVisibility(View.GONE);
                tvReceiving.setVisibility(View.GONE);
                tvAssess.setVisibility(View.GONE);
                tvAgain.setVisibility(View.VISIBLE);
            } else {
                llState.setVisibility(View.GONE);
                tvCancel.setVisibility(View.GONE);
                tvPay.setVisibility(View.GONE);
                tvDelete.setVisibility(View.GONE);
                tvCustom.setVisibility(View.GONE);
                tvReceiving.setVisibility(View.GONE);
                tvAssess.setVisibility(View.GONE);
                tvAgain.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void productCancelSucc() {
        // Besides the money refresh, the order-list refresh event also reaches onEventMainThread
        // here, so a successful cancel closes this screen.
        EventBus.getDefault().post(new MessageEvent<>(MessageEvent.REFRESH_MY_MONEY));
        EventBus.getDefault().post(new MessageEvent<>(MessageEvent.REFRESH_ORDER_LISR));
    }

    @Override
    public void productFinish() {
        // This activity is subscribed to the same event, so confirming receipt also closes it.
        EventBus.getDefault().post(new MessageEvent<>(MessageEvent.REFRESH_ORDER_LISR));
    }

    @Override
    public void productDelSucc() {
        // As with cancel and receipt, this post also makes onEventMainThread finish this activity.
        EventBus.getDefault().post(new MessageEvent<>(MessageEvent.REFRESH_ORDER_LISR));
    }

    /**
     * Delivered on the main thread, so finish() is called from the UI thread whichever thread
     * posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        // Only REFRESH_ORDER_LISR is handled; every other event code is ignored.
        switch (event.getCode()) {
            case MessageEvent.REFRESH_ORDER_LISR:
                finish();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here balances the register call in onCreate, so the bus stops delivering
        // events to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

}
