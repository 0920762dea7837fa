/*
 * Binds each ArticleBean to a row showing its title, its time string as given, and a cover image
 * loaded through GlideUtils with a default rectangle mipmap. A ViewHolder kept in the row's tag
 * caches the three views so recycled rows skip the lookups.
 */
package com.zhy.user.ui.circle.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.adapter.MyBaseAdapter;
import com.zhy.user.framework.utils.GlideUtils;
import com.zhy.user.ui.circle.bean.ArticleBean;

/**
 * Recommended essays: title, time and cover. Row taps go to the list's item click.
 */
public class RecommendEssayAdapter extends MyBaseAdapter<ArticleBean> {

    public RecommendEssayAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.item_recommend_essay, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ArticleBean bean = getItem(position);
        holder.tvTitle.setText(bean.getArticleTitle());
        // The time is shown unformatted, unlike MyDynamicAdapter, which passes its time through
        // DateUtil.
        holder.tvTime.setText(bean.getArticleTime());
        // Called on every bind, with the default mipmap passed as the last argument.
        GlideUtils.loadLoding(getContext(), bean.getArticleImage(), holder.ivIcon, R.mipmap.ic_default_rectangle);
        return convertView;
    }

    /**
     * Holds the views found once at inflation and is reused through the row's tag.
     */
    class ViewHolder {
        TextView tvTitle;
        TextView tvTime;
        ImageView ivIcon;

        ViewHolder(View v) {
            tvTitle = (TextView) v.findViewById(R.id.tv_title);
            tvTime = (TextView) v.findViewById(R.id.tv_time);
            ivIcon = (ImageView) v.findViewById(R.id.iv_icon);
        }
    }
}
