/*
 * Binds a list of plain strings to rows inflated from item_notice, keeping each row's child views
 * in a ViewHolder stored as the row's tag. Only the title comes from the item. The avatar call,
 * the time text and the source text are the same for every row.
 */
package com.zhy.user.ui.home.notice.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.adapter.MyBaseAdapter;
import com.zhy.user.framework.utils.GlideUtils;

public class NoticeAdapter extends MyBaseAdapter<String> {

    public NoticeAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are inflated only when the list has no view to recycle. A recycled row already
        // carries its ViewHolder as its tag, so findViewById runs once per row view rather than on
        // every bind.
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.item_notice, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        String bean = getItem(position);

        // The avatar call gets an empty address and the default square avatar resource, so the
        // image never depends on the item.
        GlideUtils.loadLoding(getContext(), "", holder.ivAvatar, R.mipmap.ic_default_avatar_square);

        holder.tvTitle.setText(bean);
        holder.tvTime.setText("2018-03-20 12:00");
        holder.tvSource.setText("综合处");

        return convertView;
    }


    /**
     * Caches the row's child views. lineTop and lineBottom are looked up but getView never changes
     * them.
     */
    class ViewHolder {
        public View rootView;
        public View lineTop;
        public ImageView ivAvatar;
        public TextView tvTitle;
        public TextView tvTime;
        public TextView tvSource;
        public View lineBottom;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.lineTop = (View) rootView.findViewById(R.id.line_top);
            this.ivAvatar = (ImageView) rootView.findViewById(R.id.iv_avatar);
            this.tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
            this.tvTime = (TextView) rootView.findViewById(R.id.tv_time);
            this.tvSource = (TextView) rootView.findViewById(R.id.tv_source);
            this.lineBottom = (View) rootView.findViewById(R.id.line_bottom);
        }

    }
}
