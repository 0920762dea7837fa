/*
 * Shows each string of the list in a row inflated from item_notice_post, with a ViewHolder kept in
 * the row's tag so recycled rows skip the view lookups. The string becomes the tvNice text. The
 * avatar call and the time text are identical for all rows, and tvContent is left as inflated.
 */
package com.zhy.user.ui.home.notice.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.adapter.MyBaseAdapter;
import com.zhy.user.framework.utils.GlideUtils;
import com.zhy.user.framework.widget.CircleImageView;

public class NoticePostAdapter extends MyBaseAdapter<String> {

    public NoticePostAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A null convertView means a fresh row that needs inflating and a holder. Otherwise the
        // tag set below is cast back, which relies on every row from this adapter having been
        // tagged here.
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.item_notice_post, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        String bean = getItem(position);

        // The avatar call uses an empty address and the default square avatar resource, so it is
        // the same for every item.
        GlideUtils.loadLoding(getContext(), "", holder.ivAvatar, R.mipmap.ic_default_avatar_square);

        holder.tvNice.setText(bean);
        holder.tvTime.setText("2018-03-20 12:00");

        return convertView;
    }


    /**
     * Holds the row's views. The avatar is cast to CircleImageView, so item_notice_post must
     * declare that type for iv_avatar or the cast fails.
     */
    class ViewHolder {
        public View rootView;
        public CircleImageView ivAvatar;
        public TextView tvNice;
        public TextView tvTime;
        public TextView tvContent;
        public View lineBottom;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.ivAvatar = (CircleImageView) rootView.findViewById(R.id.iv_avatar);
            this.tvNice = (TextView) rootView.findViewById(R.id.tv_nice);
            this.tvTime = (TextView) rootView.findViewById(R.id.tv_time);
            this.tvContent = (TextView) rootView.findViewById(R.id.tv_content);
            this.lineBottom = (View) rootView.findViewById(R.id.line_bottom);
        }

    }
}
