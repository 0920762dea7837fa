/*
 * Puts each SearchProductBean's getShContent text in one row of item_search_history, showing null
 * as empty text.
 */
package com.zhy.user.ui.home.market.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.adapter.MyBaseAdapter;
import com.zhy.user.ui.home.market.bean.SearchProductBean;

/**
 * The user's earlier product searches.
 */
public class SearchProductHistoryAdapter extends MyBaseAdapter<SearchProductBean> {

    public SearchProductHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(ct, R.layout.item_search_history, null);
        }
        TextView tvName = (TextView) convertView.findViewById(R.id.tv_name);
        // The text is reset on every bind, so a recycled row never keeps the text of its previous
        // entry.
        String content = getItem(position).getShContent();
        tvName.setText(content == null ? "" : content);
        return convertView;
    }
}
