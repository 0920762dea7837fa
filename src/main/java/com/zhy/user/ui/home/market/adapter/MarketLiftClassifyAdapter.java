/*
 * Adapts CategorysBean to ClassifyTitleAdapter by supplying the name to show and by reading and
 * writing each bean's check flag, which the base class uses to mark the chosen category.
 */
package com.zhy.user.ui.home.market.adapter;

import android.content.Context;

import com.zhy.user.ui.box.adapter.ClassifyTitleAdapter;
import com.zhy.user.ui.home.market.bean.CategorysBean;

import java.util.List;

/**
 * The left column of product categories; the checked category is highlighted.
 */
public class MarketLiftClassifyAdapter extends ClassifyTitleAdapter<CategorysBean> {

    public MarketLiftClassifyAdapter(Context context, List<CategorysBean> list) {
        super(context, list);
    }

    @Override
    protected String name(CategorysBean bean) {
        return bean.getName();
    }

    @Override
    protected boolean isCheck(CategorysBean bean) {
        return bean.isCheck();
    }

    @Override
    protected void setCheck(CategorysBean bean, boolean check) {
        // Changes the bean itself, so the caller's list sees the new flag.
        bean.setCheck(check);
    }
}
