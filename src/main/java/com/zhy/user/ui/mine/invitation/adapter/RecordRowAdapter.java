/*
 * Base for adapters that share the item_record_row layout. getView inflates a row once, caches its
 * five views in a ViewHolder stored as the row's tag, and on every call passes the holder, the
 * item and its position to the subclass's bind.
 */
package com.zhy.user.ui.mine.invitation.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.adapter.MyBaseAdapter;

/**
 * Rows of item_record_row (place, avatar, name, time, number); subclasses fill the ones they show.
 */
public abstract class RecordRowAdapter<T> extends MyBaseAdapter<T> {

    public RecordRowAdapter(Context context) {
        super(context);
    }

    /**
     * bind runs for fresh and recycled rows alike, so any visibility it changes has to be set on
     * every call.
     */
    protected abstract void bind(ViewHolder holder, T bean, int position);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.item_record_row, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // The cast assumes that each recycled row was created by this method and carries a
            // ViewHolder tag.
            holder = (ViewHolder) convertView.getTag();
        }
        bind(holder, getItem(position), position);
        return convertView;
    }

    protected static class ViewHolder {
        public TextView tvRank;
        public ImageView ivHead;
        public TextView tvName;
        public TextView tvTime;
        public TextView tvNum;

        ViewHolder(View v) {
            tvRank = (TextView) v.findViewById(R.id.tv_rank);
            ivHead = (ImageView) v.findViewById(R.id.iv_head);
            tvName = (TextView) v.findViewById(R.id.tv_name);
            tvTime = (TextView) v.findViewById(R.id.tv_time);
            tvNum = (TextView) v.findViewById(R.id.tv_num);
        }
    }
}
