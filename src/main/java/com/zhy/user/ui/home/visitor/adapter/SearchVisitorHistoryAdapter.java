/*
 * Renders search-history entries into one reused text row. The text is picked by the type given at
 * construction.
 */
package com.zhy.user.ui.home.visitor.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.adapter.MyBaseAdapter;
import com.zhy.user.ui.home.visitor.bean.SearchVisitorBean;

/**
 * Search history: type "1" shows the searched name, type "2" the searched date range.
 */
public class SearchVisitorHistoryAdapter extends MyBaseAdapter<SearchVisitorBean> {

    private String type;

    public SearchVisitorHistoryAdapter(Context context, String type) {
        super(context);
        this.type = type;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are inflated once and reused. No holder is kept, so the text view is looked up
        // again on each call.
        if (convertView == null) {
            convertView = View.inflate(ct, R.layout.item_search_history, null);
        }
        TextView tvName = (TextView) convertView.findViewById(R.id.tv_name);
        SearchVisitorBean bean = getItem(position);
        if ("1".equals(type)) {
            tvName.setText(bean.getName() == null ? "" : bean.getName());
        } else {
            // Any type other than "1" lands here. Unlike the name, the times are not null-checked,
            // so concatenation writes "null" for a missing one.
            tvName.setText(bean.getStarttime() + " 至 " + bean.getEndtime());
        }
        return convertView;
    }
}
