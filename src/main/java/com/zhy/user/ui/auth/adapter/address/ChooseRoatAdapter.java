/*
 * Name-only address list for RoadBean items: each row shows getRoadName in the shared
 * ChooseNameAdapter row.
 */
package com.zhy.user.ui.auth.adapter.address;

import android.content.Context;

import com.zhy.user.ui.auth.bean.address.RoadBean;

/**
 * 街道列表的adapter
 */
public class ChooseRoatAdapter extends ChooseNameAdapter<RoadBean> {

    public ChooseRoatAdapter(Context ct) {
        super(ct);
    }

    @Override
    String name(RoadBean bean) {
        return bean.getRoadName();
    }
}
