package com.zhy.user.ui.mine.invitation.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.adapter.MyBaseAdapter;
import com.zhy.user.ui.mine.invitation.bean.MyResponse;

/**
 * Gold earned by inviting: who was invited, when, and the gold it gave.
 */
public class GiveGoldAdapter extends MyBaseAdapter<MyResponse.ListBean> {

    public GiveGoldAdapter(Context context) {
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
        MyResponse.ListBean bean = getItem(position);
        holder.tvName.setText("邀请" + bean.getUsername());
        holder.tvTime.setText(bean.getCreate_time());
        holder.tvNum.setText("+" + bean.getGold_num() + "金币");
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
