package com.zhy.user.ui.mine.invitation.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.adapter.MyBaseAdapter;
import com.zhy.user.framework.utils.GlideUtils;
import com.zhy.user.ui.mine.invitation.bean.RankResponse;

/**
 * The invitation ranking, best first: place, avatar, name, number of friends invited.
 */
public class RankingListAdapter extends MyBaseAdapter<RankResponse.DataBean> {

    public RankingListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.item_record_row, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        RankResponse.DataBean bean = getItem(position);
        holder.tvRank.setVisibility(View.VISIBLE);
        holder.tvRank.setText(String.valueOf(position + 1));
        holder.ivHead.setVisibility(View.VISIBLE);
        GlideUtils.loadLoding(getContext(), bean.getAvatar(), holder.ivHead, R.mipmap.ic_default_avatar_cricle);
        holder.tvName.setText(bean.getUsername());
        holder.tvTime.setVisibility(View.GONE);
        holder.tvNum.setText("邀请" + bean.getCount() + "人");
        return convertView;
    }

    class ViewHolder {
        TextView tvRank;
        ImageView ivHead;
        TextView tvName;
        TextView tvTime;
        TextView tvNum;

        ViewHolder(View v) {
            tvRank = (TextView) v.findViewById(R.id.tv_rank);
            ivHead = (ImageView) v.findViewById(R.id.iv_head);
            tvName = (TextView) v.findViewById(R.id.tv_name);
            tvTime = (TextView) v.findViewById(R.id.tv_time);
            tvNum = (TextView) v.findViewById(R.id.tv_num);
        }
    }
}
