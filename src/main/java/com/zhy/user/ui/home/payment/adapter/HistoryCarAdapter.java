/*
 * List adapter that shows the plate number of each car in a reused row view.
 */
package com.zhy.user.ui.home.payment.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.adapter.MyBaseAdapter;
import com.zhy.user.ui.home.payment.bean.MyCarListResponse;

/**
 * The plate numbers of the user's cars.
 */
public class HistoryCarAdapter extends MyBaseAdapter<MyCarListResponse.DataBean> {

    public HistoryCarAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView is kept and only a null one is inflated, but the TextView is
        // looked up again on every call.
        if (convertView == null) {
            convertView = View.inflate(ct, R.layout.item_search_history, null);
        }
        TextView tvName = (TextView) convertView.findViewById(R.id.tv_name);
        // If the number is null, setText leaves the row blank.
        tvName.setText(getItem(position).getNumber());
        return convertView;
    }
}
