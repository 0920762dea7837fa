package com.zhy.user.ui.auth.adapter.address;

import android.content.Context;

import com.zhy.user.ui.auth.bean.address.CityBean;

/**
 * 城市列表的adapter: rows sorted by letter, the first row of each letter shows it as a header.
 */
public class ChooseCityAdapter extends ChooseLetterAdapter<CityBean> {

    public ChooseCityAdapter(Context ct, OnSelectListener listener) {
        super(ct, listener);
    }

    @Override
    String letter(CityBean bean) {
        return bean.getCityLetter();
    }

    @Override
    String name(CityBean bean) {
        return bean.getCityName();
    }

    public interface OnSelectListener extends OnSelect<CityBean> {
    }
}
