package com.zhy.user.ui.mine.gold.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.adapter.MyBaseAdapter;
import com.zhy.user.ui.mine.gold.bean.GoldDetailResponse;

/**
 * Gold history: what it was for, when, and how much.
 */
public class GoldDetailsAdapter extends MyBaseAdapter<GoldDetailResponse.GoldlistBean> {

    public GoldDetailsAdapter(Context context) {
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
        GoldDetailResponse.GoldlistBean bean = getItem(position);
        holder.tvName.setText(bean.getGold_content());
        holder.tvTime.setText(bean.getGold_time());
        holder.tvNum.setText(bean.getGold_num());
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
