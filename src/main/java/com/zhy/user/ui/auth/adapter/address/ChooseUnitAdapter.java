/*
 * Name-only address list for UnitBean items: each row shows getUnitName in the shared
 * ChooseNameAdapter row.
 */
package com.zhy.user.ui.auth.adapter.address;

import android.content.Context;

import com.zhy.user.ui.auth.bean.address.UnitBean;

/**
 * 单元列表的adapter
 */
public class ChooseUnitAdapter extends ChooseNameAdapter<UnitBean> {

    public ChooseUnitAdapter(Context ct) {
        super(ct);
    }

    @Override
    String name(UnitBean bean) {
        return bean.getUnitName();
    }
}
