/*
 * Shows payment records grouped by month. Each outer row holds a month label and an inner list
 * whose PayRecordListAdapter is filled from that month's bean.getList(). Rows are recycled through
 * ViewHolder, and every bind resets both the inner adapter and the month text, so no content from
 * an earlier row survives.
 */
package com.zhy.user.ui.home.payment.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.adapter.MyBaseAdapter;
import com.zhy.user.framework.widget.NoSlidingListView;
import com.zhy.user.ui.home.payment.bean.PaymentRecordResponse;

public class PaymentRecordAdapter extends MyBaseAdapter<PaymentRecordResponse.PaymentListBean> {

    public PaymentRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.item_payment_record, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Reads from getItemList() by index, so position must lie within the list set on this
        // adapter.
        PaymentRecordResponse.PaymentListBean bean = getItemList().get(position);

        // A new nested adapter is built on each bind (or cleared for an empty list), so a recycled
        // row shows this bean's records, not the last one's.
        if (bean.getList().size() > 0) {
            PayRecordListAdapter adapter = new PayRecordListAdapter(getContext());
            adapter.setItemList(bean.getList());
            holder.listview.setAdapter(adapter);
        } else {
            holder.listview.setAdapter(null);
        }

        // A null payment time shows as an empty label instead of the previous row's month.
        holder.month_tv.setText(bean.getPayment_time() == null ? "" : bean.getPayment_time());
        return convertView;
    }

    class ViewHolder {
        public View rootView;
        public TextView month_tv;
        public NoSlidingListView listview;

        public ViewHolder(View v) {
            this.rootView = v;
            month_tv = v.findViewById(R.id.month_tv);
            listview = v.findViewById(R.id.listview);
        }
    }
}
