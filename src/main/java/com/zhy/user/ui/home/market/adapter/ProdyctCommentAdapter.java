/*
 * Renders each ProductCommentBean as a review row: avatar through GlideUtils, user name, time, a
 * star count on MyStarBar and the text. Views are looked up once per inflated row and kept in a
 * ViewHolder tag, so recycled rows only rebind data.
 */
package com.zhy.user.ui.home.market.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.adapter.MyBaseAdapter;
import com.zhy.user.framework.utils.GlideUtils;
import com.zhy.user.framework.widget.MyStarBar;
import com.zhy.user.ui.home.market.bean.ProductCommentBean;

/**
 * Product reviews: avatar, user, time, stars and text.
 */
public class ProdyctCommentAdapter extends MyBaseAdapter<ProductCommentBean> {

    public ProdyctCommentAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(ct, R.layout.item_product_comment, null);
            holder = new ViewHolder(convertView);
            // Stored as the tag so the else branch can recover the lookups for a recycled row.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ProductCommentBean bean = getItem(position);
        GlideUtils.loadLoding(ct, bean.getAvatar(), holder.ivIcon, R.mipmap.ic_detault_square);
        // Every field is set on every bind, with null turned into empty text, so a recycled row
        // keeps nothing from the review it showed before.
        holder.tvName.setText(bean.getUserName() == null ? "" : bean.getUserName());
        holder.tvTime.setText(bean.getCommentTime() == null ? "" : bean.getCommentTime());
        holder.starBar.setStar(bean.getStar());
        holder.tvContent.setText(bean.getContent() == null ? "" : bean.getContent());
        return convertView;
    }

    /**
     * Holds the five child views of item_product_comment so they are found once per inflated row.
     */
    class ViewHolder {
        public ImageView ivIcon;
        public TextView tvName;
        public TextView tvTime;
        public MyStarBar starBar;
        public TextView tvContent;

        public ViewHolder(View rootView) {
            ivIcon = (ImageView) rootView.findViewById(R.id.iv_icon);
            tvName = (TextView) rootView.findViewById(R.id.tv_name);
            tvTime = (TextView) rootView.findViewById(R.id.tv_time);
            starBar = (MyStarBar) rootView.findViewById(R.id.starBar);
            tvContent = (TextView) rootView.findViewById(R.id.tv_content);
        }
    }
}
