/*
 * Hosts the "my collections" screen as two swipeable pages: collected repairs and collected
 * products. initView fills the tab titles, then initTabbar builds the fragment list. It attaches a
 * ViewPager adapter and a MagicIndicator navigator whose titles and underline follow the pager.
 * Both adapters read the shared lists listFrament and titles by index, so entry i in one list must
 * match entry i in the other.
 */
package com.zhy.user.ui.mine.collect;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.zhy.user.R;
import com.zhy.user.framework.application.SoftApplication;
import com.zhy.user.framework.base.MvpSimpleActivity;
import com.zhy.user.ui.mine.collect.fragment.ProductCollectFragment;
import com.zhy.user.ui.mine.collect.fragment.RepairCollectFragment;
import com.zhy.user.ui.mine.collect.presenter.RepairCollectPresenter;
import com.zhy.user.ui.mine.collect.view.RepairCollectView;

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

/**
 * @desc：我的收藏主页
 */
public class CollectActivity extends MvpSimpleActivity<RepairCollectView, RepairCollectPresenter> {
    private MagicIndicator indicator;
    private CommonNavigator navigator;
    private ViewPager viewpager;
    // Fragment集合
    private List<Fragment> listFrament = new ArrayList<>();
    //Title集合
    private List<String> titles = new ArrayList<>();
    /**
     * Pages are served straight from listFrament by position. The adapter stays valid because
     * initTabbar fills the list before setAdapter is called.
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_mine_collect);
        initView();
    }

    private void initView() {
        indicator = (MagicIndicator) findViewById(R.id.indicator);
        viewpager = (ViewPager) findViewById(R.id.viewpager);
        // Title order must match fragment order in initTabbar: index 0 is repairs and index 1 is
        // products.
        titles.add("维修收藏");
        titles.add("商品收藏");
        initTabbar();
    }

    @Override
    public RepairCollectPresenter createPresenter() {
        return new RepairCollectPresenter();
    }

    /**
     * 添加指示器
     */
    public void initTabbar() {
        // Clearing first keeps a repeat call from stacking duplicate fragments. The titles list is
        // not cleared here.
        listFrament.clear();
        RepairCollectFragment repairIndentFragment = new RepairCollectFragment();
        listFrament.add(repairIndentFragment);
        ProductCollectFragment productCollectFragment = new ProductCollectFragment();
        listFrament.add(productCollectFragment);

        viewpager.setAdapter(orderFragmentAdapter);
        // A limit of 2 keeps both pages alive while the user swipes, so each fragment keeps its
        // loaded list.
        viewpager.setOffscreenPageLimit(2);
        viewpager.setCurrentItem(0);

        navigator = new CommonNavigator(this);
        // With adjust mode on, the two titles split the bar width instead of scrolling.
        navigator.setAdjustMode(true);
        navigator.setIndicatorOnTop(true);
        navigator.setSkimOver(true);
        navigator.setScrollPivotX(0.5f);
        final CommonNavigatorAdapter navigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The title count drives how many tab views the navigator asks for.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                clipPagerTitleView.setText(titles.get(index));
                clipPagerTitleView.setBackgroundResource(R.color.white);
                // Tab text size is computed from the current screen width and height, so it scales
                // with the device.
                clipPagerTitleView.setTextSize(SoftApplication.adjustFontSize(getScreenWidth(), getScreenHeight()));
                clipPagerTitleView.setTextColor(ContextCompat.getColor(context, R.color.tv_black));
                clipPagerTitleView.setClipColor(ContextCompat.getColor(context, R.color.blue));
                // Tapping tab index i moves the pager to page i. The bound helper then moves the
                // indicator to match.
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewpager.setCurrentItem(index);
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // The local indicator shadows the activity's MagicIndicator field inside this
                // method.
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
        // Selecting tab 0 up front matches the pager's starting page before the bind takes over.
        navigator.onPageSelected(0);
        indicator.setNavigator(navigator);
        // Binding forwards the pager's scroll and selection events to the indicator, so dragging
        // pages moves the underline.
        ViewPagerHelper.bind(indicator, viewpager);

    }

}
