/*
 * Binds IncomeTaxBean income records into item_income_tax rows showing name, creation time,
 * description and a yuan-prefixed amount, reusing row views through a ViewHolder kept in each
 * row's tag.
 */
package com.zhy.user.ui.mine.partner.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.adapter.MyBaseAdapter;
import com.zhy.user.ui.mine.partner.bean.IncomeTaxBean;

/**
 * 收益记录
 */
public class IncomeTaxAdapter extends MyBaseAdapter<IncomeTaxBean> {
    public IncomeTaxAdapter(Context ct) {
        super(ct);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no recycled row, so a new one is inflated and its
        // holder stored as the tag; otherwise the tag is read back, which skips the findViewById
        // lookups.
        if (convertView == null) {
            convertView = View.inflate(ct, R.layout.item_income_tax, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        IncomeTaxBean bean = getItem(position);

        // Prefixing with an empty string turns any field into text, and a null field is shown as
        // the word null.
        holder.tvName.setText("" + bean.getName());
        holder.tvTime.setText("" + bean.getCreateTime());
        holder.tvAddress.setText("" + bean.getDesc());
        holder.tvPrice.setText("¥" + bean.getMoney());

        return convertView;
    }

    class ViewHolder {
        public View rootView;
        public TextView tvName;
        public TextView tvTime;
        public TextView tvAddress;
        public TextView tvPrice;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.tvName = (TextView) rootView.findViewById(R.id.tv_name);
            this.tvTime = (TextView) rootView.findViewById(R.id.tv_time);
            this.tvAddress = (TextView) rootView.findViewById(R.id.tv_address);
            this.tvPrice = (TextView) rootView.findViewById(R.id.tv_price);
        }

    }

}
