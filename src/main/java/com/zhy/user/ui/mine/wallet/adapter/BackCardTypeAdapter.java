/*
 * Lists the card types to choose from, each with a checkbox that is ticked only for the bean equal
 * to CardTypeActivity's bean field. Tapping a row reports its position and that bean's isCheck
 * flag to OnItemClickListerner. The constructor casts the context to CardTypeActivity, so this
 * adapter can only be created from that activity.
 */
package com.zhy.user.ui.mine.wallet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.adapter.MyBaseAdapter;
import com.zhy.user.ui.mine.wallet.activity.CardTypeActivity;
import com.zhy.user.ui.mine.wallet.bean.CardTypeBean;

public class BackCardTypeAdapter extends MyBaseAdapter<CardTypeBean> {

    private OnItemClickListerner listerner;
    CardTypeActivity activity;

    public BackCardTypeAdapter(Context context) {
        super(context);
        // Any context that is not a CardTypeActivity throws ClassCastException here.
        activity = (CardTypeActivity) context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_wallet_backcard_type, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final CardTypeBean bean = getItem(position);
        holder.tv_back.setText(bean.getTypeName());

        try {
            // Compares with equals against the activity's current selection. When that selection
            // is null the call throws, and the catch leaves the box unchecked, so no row appears
            // selected.
            if (activity.bean.equals(bean)) {
                holder.cb_back.setChecked(true);
            } else {
                holder.cb_back.setChecked(false);
            }
        } catch (Exception e) {
            holder.cb_back.setChecked(false);

        }


        holder.ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listerner != null) {
                    // Sends the bean's stored isCheck flag, not the checkbox's current state.
                    listerner.click(position, bean.isCheck());
                }
            }
        });
        return convertView;
    }


    public void setOnItemClickListerner(OnItemClickListerner listerner) {
        this.listerner = listerner;
    }

    class ViewHolder {

        public View rootView;
        public CheckBox cb_back;
        public TextView tv_back;
        public LinearLayout ll_all;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.cb_back = (CheckBox) rootView.findViewById(R.id.cb_back);
            this.tv_back = (TextView) rootView.findViewById(R.id.tv_back);
            this.ll_all = (LinearLayout) rootView.findViewById(R.id.ll_all);

        }
    }

    public interface OnItemClickListerner {
        void click(int position, boolean isCheck);
    }
}
