/*
 * Fills shared record rows from RankResponse entries with place, avatar, username and invited
 * count, and hides the time slot.
 */
package com.zhy.user.ui.mine.invitation.adapter;

import android.content.Context;
import android.view.View;

import com.zhy.user.R;
import com.zhy.user.framework.utils.GlideUtils;
import com.zhy.user.ui.mine.invitation.bean.RankResponse;

/**
 * The invitation ranking, best first: place, avatar, name, number of friends invited.
 */
public class RankingListAdapter extends RecordRowAdapter<RankResponse.DataBean> {

    public RankingListAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bind(ViewHolder holder, RankResponse.DataBean bean, int position) {
        holder.tvRank.setVisibility(View.VISIBLE);
        // The place comes from the row position plus one, so list order alone sets the ranking:
        // position 0 shows 1 and position 4 shows 5.
        holder.tvRank.setText(String.valueOf(position + 1));
        holder.ivHead.setVisibility(View.VISIBLE);
        GlideUtils.loadLoding(getContext(), bean.getAvatar(), holder.ivHead, R.mipmap.ic_default_avatar_cricle);
        holder.tvName.setText(bean.getUsername());
        holder.tvTime.setVisibility(View.GONE);
        // The count is wrapped in 邀请…人, so a count of 3 reads 邀请3人.
        holder.tvNum.setText("邀请" + bean.getCount() + "人");
    }
}
