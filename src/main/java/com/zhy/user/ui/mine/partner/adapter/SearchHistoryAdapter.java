/*
 * Shows each IncomeTaxSearchBean's searchName in an item_search_history row.
 */
package com.zhy.user.ui.mine.partner.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.adapter.MyBaseAdapter;
import com.zhy.user.ui.mine.partner.bean.IncomeTaxSearchBean;

/**
 * Past searches; rows take no clicks so the list's item click gets them.
 */
public class SearchHistoryAdapter extends MyBaseAdapter<IncomeTaxSearchBean> {

    public SearchHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are inflated once and then reused. With no view holder, tv_name is looked up again
        // on each call, and its text is rewritten each time so a reused row never keeps an old
        // search.
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.item_search_history, null);
        }
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(getItem(position).getSearchName());
        return convertView;
    }
}
