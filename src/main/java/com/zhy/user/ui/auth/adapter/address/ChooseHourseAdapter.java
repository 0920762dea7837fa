/*
 * Name-only address list for HourseBean items: each row shows getHnName in the shared
 * ChooseNameAdapter row.
 */
package com.zhy.user.ui.auth.adapter.address;

import android.content.Context;

import com.zhy.user.ui.auth.bean.address.HourseBean;

/**
 * 房号列表的adapter
 */
public class ChooseHourseAdapter extends ChooseNameAdapter<HourseBean> {

    public ChooseHourseAdapter(Context ct) {
        super(ct);
    }

    @Override
    String name(HourseBean bean) {
        return bean.getHnName();
    }
}
