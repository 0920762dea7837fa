/*
 * Lists payment methods, each row showing an icon, a name and a description from a
 * PaymentTypeBean. A tap anywhere on the row is forwarded to OnClickListener.payment with that
 * row's position. The listener is read at click time, so it may be set before or after the list is
 * shown; with none set, taps do nothing.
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
import com.zhy.user.ui.home.payment.bean.PaymentTypeBean;

public class PaymentTypeAdapter extends MyBaseAdapter<PaymentTypeBean> {
    public PaymentTypeAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.item_payment_type, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PaymentTypeBean bean = getItemList().get(position);
        // getTypeIcon is passed straight to setImageResource, so it must be a drawable resource
        // id, not a URL or file path.
        holder.ivIcon.setImageResource(bean.getTypeIcon());
        // A null name or content shows as empty text so a recycled row does not keep another
        // method's text.
        holder.tvName.setText(bean.getTypeName() == null ? "" : bean.getTypeName());
        holder.tvContent.setText(bean.getContent() == null ? "" : bean.getContent());

        // A new listener is made on each bind and captures this call's position, keeping recycled
        // rows in step with the item they display.
        holder.llAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.payment(position);
            }
        });

        return convertView;
    }

    public interface OnClickListener {
        void payment(int position);
    }

    private OnClickListener listener;

    public void setOnClickListener(OnClickListener l) {
        this.listener = l;
    }

    class ViewHolder {
        public View rootView;
        public ImageView ivIcon;
        public TextView tvName;
        public TextView tvContent;
        public LinearLayout llAdd;
        public LinearLayout llAll;

        public ViewHolder(View v) {
            this.rootView = v;
            ivIcon = v.findViewById(R.id.iv_icon);
            tvName = v.findViewById(R.id.tv_name);
            tvContent = v.findViewById(R.id.tv_content);
            llAdd = v.findViewById(R.id.ll_add);
            llAll = v.findViewById(R.id.ll_all);
        }
    }
}
