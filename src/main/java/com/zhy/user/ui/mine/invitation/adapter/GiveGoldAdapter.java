package com.zhy.user.ui.mine.invitation.adapter;

import android.content.Context;

import com.zhy.user.ui.mine.invitation.bean.MyResponse;

/**
 * Gold earned by inviting: who was invited, when, and the gold it gave.
 */
public class GiveGoldAdapter extends RecordRowAdapter<MyResponse.ListBean> {

    public GiveGoldAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bind(ViewHolder holder, MyResponse.ListBean bean, int position) {
        holder.tvName.setText("邀请" + bean.getUsername());
        holder.tvTime.setText(bean.getCreate_time());
        holder.tvNum.setText("+" + bean.getGold_num() + "金币");
    }
}
