/*
 * Fills shared record rows from MylistResponse entries with avatar, username and create_time, and
 * never writes the number slot.
 */
package com.zhy.user.ui.mine.invitation.adapter;

import android.content.Context;
import android.view.View;

import com.zhy.user.R;
import com.zhy.user.framework.utils.GlideUtils;
import com.zhy.user.ui.mine.invitation.bean.MylistResponse;

/**
 * The friends I invited and when they joined.
 */
public class InvitationRecordAdapter extends RecordRowAdapter<MylistResponse.ListBean> {

    public InvitationRecordAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bind(ViewHolder holder, MylistResponse.ListBean bean, int position) {
        // The avatar slot is made visible on every call, as recycled rows require.
        // GlideUtils.loadLoding receives ic_default_avatar_cricle as its resource argument.
        holder.ivHead.setVisibility(View.VISIBLE);
        GlideUtils.loadLoding(getContext(), bean.getAvatar(), holder.ivHead, R.mipmap.ic_default_avatar_cricle);
        holder.tvName.setText(bean.getUsername());
        holder.tvTime.setText(bean.getCreate_time());
    }
}
