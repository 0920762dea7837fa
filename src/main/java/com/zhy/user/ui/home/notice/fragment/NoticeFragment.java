/*
 * Builds a list screen whose adapter is always given an empty list, so the ListView relies on its
 * empty view, which shows the text from getEmptyText that subclasses override.
 */
package com.zhy.user.ui.home.notice.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.base.BaseFragment;
import com.zhy.user.ui.home.notice.adapter.NoticeAdapter;

import java.util.ArrayList;

/**
 * 公告 tab of NoticeActivity. No request serves notices yet, so the list stays empty and says so.
 */
public class NoticeFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the view is returned to the framework, which attaches it
        // itself.
        View contentView = inflater.inflate(R.layout.fra_notice, container, false);
        ListView lvContent = (ListView) contentView.findViewById(R.id.lv_content);
        TextView tvEmpty = (TextView) contentView.findViewById(R.id.tv_empty);
        tvEmpty.setText(getEmptyText());
        NoticeAdapter adapter = new NoticeAdapter(getActivity());
        adapter.setItemList(new ArrayList<String>());
        lvContent.setAdapter(adapter);
        // setEmptyView hides the list and shows tvEmpty while the adapter reports no items.
        lvContent.setEmptyView(tvEmpty);
        return contentView;
    }

    protected String getEmptyText() {
        return "暂无公告";
    }
}
