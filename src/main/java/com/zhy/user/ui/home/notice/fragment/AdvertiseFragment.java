package com.zhy.user.ui.home.notice.fragment;

/**
 * 广告 tab of NoticeActivity: the same list as the notices, for ads.
 */
public class AdvertiseFragment extends NoticeFragment {

    @Override
    protected String getEmptyText() {
        return "暂无广告";
    }
}
