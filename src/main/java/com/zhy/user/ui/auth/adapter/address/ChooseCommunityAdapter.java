package com.zhy.user.ui.auth.adapter.address;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.adapter.MyBaseAdapter;
import com.zhy.user.ui.auth.bean.address.CommunityBean;

/**
 * 小区列表的adapter: rows sorted by letter, the first row of each letter shows it as a header.
 */
public class ChooseCommunityAdapter extends MyBaseAdapter<CommunityBean> {

    private OnSelectListener listener;

    public ChooseCommunityAdapter(Context ct, OnSelectListener listener) {
        super(ct);
        this.listener = listener;
    }

    /**
     * Position of the first row whose letter starts with the given char, -1 when none.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            String letter = getItem(i).getCommunityLetter();
            if (letter != null && letter.length() > 0 && letter.charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        ViewHolder holder;
        if (v == null) {
            v = LayoutInflater.from(ct).inflate(R.layout.item_choose_address, null);
            holder = new ViewHolder(v);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }
        final CommunityBean bean = getItem(position);
        String letter = bean.getCommunityLetter();
        if (letter != null && letter.length() > 0 && getPositionForSection(letter.charAt(0)) == position) {
            holder.tvLetter.setVisibility(View.VISIBLE);
            holder.tvLetter.setText(letter);
        } else {
            holder.tvLetter.setVisibility(View.GONE);
        }
        holder.tvName.setText(bean.getCommunityName());
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onSelect(bean);
                }
            }
        });
        return v;
    }

    public interface OnSelectListener {
        void onSelect(CommunityBean bean);
    }

    class ViewHolder {
        TextView tvLetter;
        TextView tvName;

        ViewHolder(View v) {
            tvLetter = (TextView) v.findViewById(R.id.tv_letter);
            tvName = (TextView) v.findViewById(R.id.tv_name);
        }
    }
}
