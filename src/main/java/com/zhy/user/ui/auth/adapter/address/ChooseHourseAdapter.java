package com.zhy.user.ui.auth.adapter.address;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.adapter.MyBaseAdapter;
import com.zhy.user.ui.auth.bean.address.HourseBean;

/**
 * 房号列表的adapter
 */
public class ChooseHourseAdapter extends MyBaseAdapter<HourseBean> {

    public ChooseHourseAdapter(Context ct) {
        super(ct);
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        TextView tvName;
        if (v == null) {
            v = LayoutInflater.from(ct).inflate(R.layout.item_choose_address, null);
            tvName = (TextView) v.findViewById(R.id.tv_name);
            v.setTag(tvName);
        } else {
            tvName = (TextView) v.getTag();
        }
        tvName.setText(getItem(position).getHnName());
        return v;
    }
}
