/*
 * Name-only address list for BuidingBean items: each row shows getBuilding_name in the shared
 * ChooseNameAdapter row.
 */
package com.zhy.user.ui.auth.adapter.address;

import android.content.Context;

import com.zhy.user.ui.auth.bean.address.BuidingBean;

/**
 * 楼栋列表的adapter
 */
public class ChooseBulidAdapter extends ChooseNameAdapter<BuidingBean> {

    public ChooseBulidAdapter(Context ct) {
        super(ct);
    }

    @Override
    String name(BuidingBean bean) {
        return bean.getBuilding_name();
    }
}
