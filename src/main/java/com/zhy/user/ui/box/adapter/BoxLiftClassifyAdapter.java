/*
 * Binds ServiceClassifyBean items to the generic left-column adapter by supplying how to read a
 * bean's name and how to read or write its checked flag. The list, row layout and highlighting all
 * live in ClassifyTitleAdapter.
 */
package com.zhy.user.ui.box.adapter;

import android.content.Context;

import com.zhy.user.ui.box.bean.ServiceClassifyBean;

import java.util.List;

/**
 * The left column of service groups; the checked group is highlighted.
 */
public class BoxLiftClassifyAdapter extends ClassifyTitleAdapter<ServiceClassifyBean> {

    public BoxLiftClassifyAdapter(Context context, List<ServiceClassifyBean> list) {
        super(context, list);
    }

    @Override
    protected String name(ServiceClassifyBean bean) {
        return bean.name;
    }

    @Override
    protected boolean isCheck(ServiceClassifyBean bean) {
        return bean.isCheck();
    }

    @Override
    protected void setCheck(ServiceClassifyBean bean, boolean check) {
        bean.setCheck(check);
    }
}
