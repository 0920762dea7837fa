/*
 * Shows a fixed array of strings as a list, one per row, in the item_search_history layout.
 */
package com.zhy.user.ui.home.market.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zhy.user.R;

/**
 * The entries of the more menu.
 */
public class MorePopAdapter extends BaseAdapter {

    private Context mContext;
    private String[] strings;

    public MorePopAdapter(Context context, String[] strings) {
        mContext = context;
        this.strings = strings;
    }

    @Override
    public int getCount() {
        // A null array yields zero rows, so the list asks for no item or view.
        return strings == null ? 0 : strings.length;
    }

    @Override
    public Object getItem(int position) {
        // Indexes straight into the array; valid positions run from 0 to getCount() - 1, e.g. 0 to
        // 2 for three entries.
        return strings[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_search_history, null);
        }
        TextView tvName = (TextView) convertView.findViewById(R.id.tv_name);
        tvName.setText(strings[position]);
        return convertView;
    }
}
