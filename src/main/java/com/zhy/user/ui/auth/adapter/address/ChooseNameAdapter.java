/*
 * Base for the address lists: subclasses supply name(), and getView inflates item_choose_address
 * only for a new row, caching its name TextView as the row's tag and reusing it when a row is
 * recycled.
 */
package com.zhy.user.ui.auth.adapter.address;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.adapter.MyBaseAdapter;

/**
 * An address list whose rows show one name each.
 */
public abstract class ChooseNameAdapter<T> extends MyBaseAdapter<T> {

    public ChooseNameAdapter(Context ct) {
        super(ct);
    }

    abstract String name(T bean);

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        TextView tvName;
        if (v == null) {
            v = LayoutInflater.from(ct).inflate(R.layout.item_choose_address, null);
            tvName = (TextView) v.findViewById(R.id.tv_name);
            v.setTag(tvName);
        } else {
            // Relies on the tag being that TextView, so subclasses must leave the row tag alone.
            tvName = (TextView) v.getTag();
        }
        tvName.setText(name(getItem(position)));
        return v;
    }
}
