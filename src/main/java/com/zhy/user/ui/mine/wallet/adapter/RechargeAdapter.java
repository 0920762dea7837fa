/*
 * Shows the preset recharge amounts as tappable tiles. A tile whose bean has isCheck true gets the
 * solid blue background with white text; the others get the outlined background with blue text. A
 * tap only passes the position to OnCallback.cb. The adapter never changes check state itself, so
 * the callback owner must update the beans and refresh.
 */
package com.zhy.user.ui.mine.wallet.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.adapter.MyBaseAdapter;
import com.zhy.user.ui.mine.wallet.bean.RechargeMoneyBean;

public class RechargeAdapter extends MyBaseAdapter<RechargeMoneyBean> {

    private OnCallback callback;

    public RechargeAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(ct, R.layout.adapter_recharge, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        RechargeMoneyBean bean = getItem(position);
        holder.tv_content.setText(bean.getMoney());

        // Both branches set the background and the text colour, because a recycled view keeps its
        // previous styling.
        if (bean.isCheck()) {
            holder.tv_content.setBackgroundResource(R.drawable.bg_frame_solid_blue);
            holder.tv_content.setTextColor(getContext().getResources().getColor(R.color.white));
        } else {
            holder.tv_content.setBackgroundResource(R.mipmap.blue_line_btn);
            holder.tv_content.setTextColor(getContext().getResources().getColor(R.color.blue));

        }
        holder.tv_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    // The position is reported as it was when this row was bound; a null callback
                    // ignores taps.
                    callback.cb(position);
                }
            }
        });

        return convertView;
    }

    public void setOnCallback(OnCallback callback) {
        this.callback = callback;
    }

    public interface OnCallback {
        void cb(int position);
    }

    class ViewHolder {
        public View rootView;
        public TextView tv_content;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.tv_content = (TextView) rootView.findViewById(R.id.tv_content);
        }
    }
}
