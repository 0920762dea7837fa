/*
 * Shows the user's orders as swipeable status tabs, one OrderStateFragment per tab, under a
 * clickable title strip. Intent extras pick the order category (orderType "1", "2" or "3", each
 * with five status titles), a roType handed to every fragment, and the starting tab. setData fills
 * the titles, then initTabbar rebuilds the fragments, pager and navigator from them. Picking a
 * category in the popup replaces orderType and roType and reruns setData, so the whole tab set is
 * rebuilt in place.
 */
package com.zhy.user.ui.mine.order;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.zhy.user.R;
import com.zhy.user.framework.application.SoftApplication;
import com.zhy.user.framework.base.BaseActivity;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.framework.widget.OrderTypePop;
import com.zhy.user.ui.mine.order.fragment.OrderStateFragment;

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

public class MyOrderActivity extends BaseActivity implements View.OnClickListener {

    private ImageView ivBack, ivSort;
    private MagicIndicator indicator;
    private ViewPager viewpager;
    /**
     * Category code from the intent or the popup. Any other value, including null, leaves titles
     * empty, so there are no tabs or pages.
     */
    public String mOrderType;
    private CommonNavigator navigator;
    /**
     * Starting tab from the "position" extra, 0 when absent. It is never updated, so every rebuild
     * after a popup choice returns the pager to this tab.
     */
    private int index;
    private LinearLayout llCategory;
    private OrderTypePop orderPop;
    private RelativeLayout rlTitle;
    /**
     * Guards ViewPagerHelper.bind so the pager is bound to the indicator only once, even though
     * initTabbar runs again after each popup choice.
     */
    private boolean indicatorBound;

    /**
     * The pager adapter reads this list by position, so it must match titles in size and order.
     */
    private List<OrderStateFragment> listFrament = new ArrayList<OrderStateFragment>();
    private List<String> titles = new ArrayList<String>();
    /**
     * "1" unless the intent names another roType.
     */
    private String mRoType = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_mine_order);
        initView();

    }

    private void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The two-argument getString keeps "1" when roType is missing. orderType has no
            // default and may stay null.
            mRoType = bundle.getString("roType", mRoType);
            mOrderType = bundle.getString("orderType");
            index = bundle.getInt("position");
        }
        LogUtils.d("============222============" + mRoType);
        rlTitle = (RelativeLayout) findViewById(R.id.rl_title);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);
        ivSort = (ImageView) findViewById(R.id.iv_sort);
        llCategory = (LinearLayout) findViewById(R.id.ll_category);
        llCategory.setOnClickListener(this);
        indicator = (MagicIndicator) findViewById(R.id.indicator);
        viewpager = (ViewPager) findViewById(R.id.viewpager);
        setData();

    }

    public void setData() {
        // Cleared first because the popup calls setData again; without this, titles would pile up
        // across category changes.
        titles.clear();
        if ("1".equals(mOrderType)) {
            titles.add("待接单");
            titles.add("已接单");
            titles.add("正在维修");
            titles.add("等待评价");
            titles.add("已完成");
        } else if ("2".equals(mOrderType)) {
            titles.add("已下单");
            titles.add("配送中");
            titles.add("已完成");
            titles.add("退款中");
            titles.add("已取消");
        } else if ("3".equals(mOrderType)) {
            titles.add("预约中");
            titles.add("停车中");
            titles.add("待支付");
            titles.add("已完成");
            titles.add("已取消");
        }
        initTabbar();
    }

    public void initTabbar() {
        listFrament.clear();
        for (int i = 0; i < titles.size(); i++) {
            // Each fragment gets the category, roType and its own position. For example, orderType
            // "2" yields five fragments, positions 0 to 4, starting with 已下单.
            OrderStateFragment order = OrderStateFragment.getInstance(mOrderType, mRoType, i);
            listFrament.add(order);
        }
        // The adapter is set again after listFrament changes, so the pager drops its current pages
        // and asks again for pages from the rebuilt list.
        viewpager.setAdapter(orderFragmentAdapter);
        // Keeps two pages on each side alive; from tab 2, all five tabs (0 to 4) stay loaded.
        viewpager.setOffscreenPageLimit(2);
        viewpager.setCurrentItem(index);

        // A new navigator is built on every rebuild so its titles follow the current titles list.
        navigator = new CommonNavigator(this);
        navigator.setAdjustMode(true);
        navigator.setIndicatorOnTop(true);
        navigator.setSkimOver(true);
        navigator.setScrollPivotX(0.5f);
        CommonNavigatorAdapter navigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                clipPagerTitleView.setText(titles.get(index));
                clipPagerTitleView.setBackgroundResource(R.color.white);
                clipPagerTitleView.setTextSize(SoftApplication.adjustFontSize(getScreenWidth(), getScreenHeight()));
                clipPagerTitleView.setTextColor(ContextCompat.getColor(context, R.color.tv_black));
                clipPagerTitleView.setClipColor(ContextCompat.getColor(context, R.color.blue));
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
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
        // Highlights the starting tab on the fresh navigator before any page-change event arrives.
        navigator.onPageSelected(index);
        indicator.setNavigator(navigator);
        // The binding forwards to the indicator's current navigator, so one binding serves every
        // rebuild.
        if (!indicatorBound) {
            ViewPagerHelper.bind(indicator, viewpager);
            indicatorBound = true;
        }
    }

    /**
     * The field initializer runs when the activity is constructed, so the adapter already exists
     * when onCreate reaches initTabbar. getItem and getCount read listFrament directly.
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
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_category:
                showPopup();
                break;
        }
    }

    private void showPopup() {
        // Built once, with the category and roType current at first open; later opens reuse the
        // same popup.
        if (orderPop == null) {
            orderPop = new OrderTypePop(this, mOrderType, mRoType);
            orderPop.setOnCheckedListener(new OrderTypePop.OnSortPopCheckedListener() {

                @Override
                public void onShopItem(String orderType, String roType) {
                    // The chosen category and roType replace the current ones, and setData
                    // rebuilds the titles, fragments and tabs.
                    mOrderType = orderType;
                    mRoType = roType;
                    setData();
                }
            });
        }
        // The arrow points up while the popup is open; the dismiss listener below points it down
        // again.
        ivSort.setImageResource(R.mipmap.order_up_icon);
        orderPop.showAsDropDown(rlTitle);
        // Set again on every open, replacing the previous listener.
        orderPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ivSort.setImageResource(R.mipmap.order_down_icon);
            }
        });
    }


}
