package com.zhy.user.ui.auth.adapter.address;

import android.content.Context;

import com.zhy.user.ui.auth.bean.address.CommunityBean;

/**
 * 小区列表的adapter: rows sorted by letter, the first row of each letter shows it as a header.
 */
public class ChooseCommunityAdapter extends ChooseLetterAdapter<CommunityBean> {

    public ChooseCommunityAdapter(Context ct, OnSelectListener listener) {
        super(ct, listener);
    }

    @Override
    String letter(CommunityBean bean) {
        return bean.getCommunityLetter();
    }

    @Override
    String name(CommunityBean bean) {
        return bean.getCommunityName();
    }

    public interface OnSelectListener extends OnSelect<CommunityBean> {
    }
}
