/*
 * Fills shared record rows from GoldlistBean entries: gold_content in the name slot, gold_time,
 * and gold_num exactly as given.
 */
package com.zhy.user.ui.mine.gold.adapter;

import android.content.Context;

import com.zhy.user.ui.mine.gold.bean.GoldDetailResponse;
import com.zhy.user.ui.mine.invitation.adapter.RecordRowAdapter;

/**
 * Gold history: what it was for, when, and how much.
 */
public class GoldDetailsAdapter extends RecordRowAdapter<GoldDetailResponse.GoldlistBean> {

    public GoldDetailsAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bind(ViewHolder holder, GoldDetailResponse.GoldlistBean bean, int position) {
        holder.tvName.setText(bean.getGold_content());
        holder.tvTime.setText(bean.getGold_time());
        holder.tvNum.setText(bean.getGold_num());
    }
}
