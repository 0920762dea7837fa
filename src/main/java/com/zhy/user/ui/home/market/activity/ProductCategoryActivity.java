/*
 * Shows a market's product categories as swipeable tabs, with one ProductListFragment per child
 * category. initView reads the category id and market id and asks the presenter for all
 * categories. allCategory flattens every parent's children into categoryList and calls initTabbar,
 * or shows a toast and closes when nothing comes back. initTabbar builds the fragments and
 * attaches the pager adapter. It then builds a CommonNavigator whose titles and count come from
 * categoryList, preselects the tab matching the passed id, and binds the indicator to the pager.
 * categoryList and fragments must stay in step, because the navigator and the pager index them by
 * the same position.
 */
package com.zhy.user.ui.home.market.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import com.zhy.user.R;
import com.zhy.user.framework.application.SoftApplication;
import com.zhy.user.framework.base.MvpSimpleActivity;
import com.zhy.user.framework.widget.TitleBarView;
import com.zhy.user.ui.home.market.bean.CategorysBean;
import com.zhy.user.ui.home.market.bean.ChildrensBean;
import com.zhy.user.ui.home.market.fragment.ProductListFragment;
import com.zhy.user.ui.home.market.presenter.AllCategoryPresenter;
import com.zhy.user.ui.home.market.view.AllCategoryView;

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
 * @Description: 商品分类详情页
 */

public class ProductCategoryActivity extends MvpSimpleActivity<AllCategoryView, AllCategoryPresenter> implements AllCategoryView {

    private MagicIndicator indicator;
    private CommonNavigator navigator;
    private ViewPager viewpager;
    private TitleBarView titlebarView;
    /**
     * Category to open first; it is compared against child category ids.
     */
    private String id;
    private List<ChildrensBean> categoryList;
    private String marketId;
    /**
     * Filled in initTabbar and read by orderFragmentAdapter for both count and pages.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_product_category);
        initView();
    }

    @Override
    public AllCategoryPresenter createPresenter() {
        return new AllCategoryPresenter();
    }

    public void initView() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            id = extras.getString("categoryId");
            marketId = extras.getString("market_id");
        }
        titlebarView = (TitleBarView) findViewById(R.id.titlebar_view);
        indicator = (MagicIndicator) findViewById(R.id.indicator);
        viewpager = (ViewPager) findViewById(R.id.viewpager);
        // Created before the request so that allCategory can append into it.
        categoryList = new ArrayList<ChildrensBean>();

        getPresenter().getAllCategory(marketId);
    }

    public void initTabbar() {
        for (int i = 0; i < categoryList.size(); i++) {
            // Each fragment gets the market id and its child category id, in the same order as
            // categoryList.
            ProductListFragment fragment = ProductListFragment.getInstance(marketId, categoryList.get(i).getId());
            fragments.add(fragment);
        }
        viewpager.setAdapter(orderFragmentAdapter);
        // Keeps up to two pages on each side of the current one alive.
        viewpager.setOffscreenPageLimit(2);

        navigator = new CommonNavigator(this);
        navigator.setIndicatorOnTop(true);
        navigator.setSkimOver(true);
        //选中label居中
        navigator.setScrollPivotX(0.5f);
        CommonNavigatorAdapter navigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count comes from categoryList, which has the same size as fragments, so each
                // tab has a page.
                return categoryList == null ? 0 : categoryList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                clipPagerTitleView.setText(categoryList.get(index).getName());
                clipPagerTitleView.setBackgroundResource(R.color.white);
                // Text size is derived from the screen width and height through
                // SoftApplication.adjustFontSize.
                clipPagerTitleView.setTextSize(SoftApplication.adjustFontSize(getScreenWidth(), getScreenHeight()));
                // 绘制文本时的颜色
                clipPagerTitleView.setTextColor(ContextCompat.getColor(context, R.color.tv_black));
                // 绘制裁剪部分的文本时的颜色
                clipPagerTitleView.setClipColor(ContextCompat.getColor(context, R.color.blue));
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // index is final and captured per title, so each tab's click selects its
                        // own page.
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
        // With no id, or no matching child, the first tab stays selected; the first match wins.
        // The navigator is told directly because ViewPagerHelper.bind only runs at the end of this
        // method.
        if (!TextUtils.isEmpty(id)) {
            for (int i = 0; i < categoryList.size(); i++) {
                if (id.equals(categoryList.get(i).getId())) {
                    navigator.onPageSelected(i);
                    viewpager.setCurrentItem(i);
                    break;
                }
            }
        }
        indicator.setNavigator(navigator);
        ViewPagerHelper.bind(indicator, viewpager);
    }


    @Override
    public void allCategory(List<CategorysBean> data) {
        // Parents without children add no tabs; if every parent is childless, initTabbar still
        // runs with empty lists.
        if (data != null && data.size() != 0) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getChildrens() != null && data.get(i).getChildrens().size() > 0) {
                    categoryList.addAll(data.get(i).getChildrens());
                }
            }
            initTabbar();
        } else {
            showToast("没有商品分类信息");
            // The screen closes when no category data came back.
            finish();
        }


    }

    /**
     * Pages come straight from the prebuilt fragments list, so getItem returns the same instance
     * for a position each time.
     */
    FragmentStatePagerAdapter orderFragmentAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
        @Override
        public Fragment getItem(int position) {
            Fragment fragment = fragments.get(position);
            return fragment;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    };

}
