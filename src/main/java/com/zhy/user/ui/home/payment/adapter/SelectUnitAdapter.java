/*
 * Lists selectable units, each with a name and a checkbox icon whose image follows the
 * PaymentUnitBean's isCheck flag. Tapping the check area hands the position and the flag's current
 * value to MyCallback. The adapter does not flip the flag, so the callback owner must update the
 * bean and redraw for the icon to change.
 */
package com.zhy.user.ui.home.payment.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.adapter.MyBaseAdapter;
import com.zhy.user.ui.home.payment.bean.PaymentUnitBean;

public class SelectUnitAdapter extends MyBaseAdapter<PaymentUnitBean> {
    public SelectUnitAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.item_select_unit, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Captured as final so the click handler reads isCheck from this bean at tap time, which
        // gives the state before any toggle the callback makes.
        final PaymentUnitBean bean = getItem(position);
        holder.tvName.setText(bean.getItemName());

        // Both images are set explicitly because a recycled row may still show the other state.
        if (bean.isCheck()) {
            holder.ivCheck.setImageResource(R.mipmap.select_checkbox_icon);
        } else {
            holder.ivCheck.setImageResource(R.mipmap.unselect_checkbox_icon);
        }

        holder.rlCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null)
                    callback.cb(position, bean.isCheck());
            }
        });
        return convertView;
    }

    public interface MyCallback {
        void cb(int position, boolean isCheck);
    }

    private MyCallback callback;

    public void setMyCallback(MyCallback callback) {
        this.callback = callback;
    }

    class ViewHolder {
        public View rootView;
        public TextView tvName;
        public ImageView ivCheck;
        public LinearLayout rlCheck;

        public ViewHolder(View v) {
            this.rootView = v;
            tvName = v.findViewById(R.id.tv_name);
            ivCheck = v.findViewById(R.id.iv_check);
            rlCheck = v.findViewById(R.id.rl_check);
        }
    }
}
