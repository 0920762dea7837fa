/*
 * Lists past payments, one row per PaymentRecordBean, with the weekday and date taken from the
 * payment time, the amount prefixed with a minus sign and the address as the text. The payment
 * type picks a label and an icon: 1 electricity, 2 water, 3 gas, 5 property fee and 6 parking.
 * Only types 1 and 5 make the row clickable. Type 1 opens the pay success screen through
 * UIManager, and type 5 opens PayDetailsActivity with the order number, amount and pay way.
 */
package com.zhy.user.ui.home.payment.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.calendar.utils.DateUtil;
import com.zhy.user.framework.adapter.MyBaseAdapter;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.framework.utils.StringUtil;
import com.zhy.user.ui.home.payment.activity.PayDetailsActivity;
import com.zhy.user.ui.home.payment.bean.PaymentRecordBean;

public class PayRecordListAdapter extends MyBaseAdapter<PaymentRecordBean> {

    public PayRecordListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.item_payrecord_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final PaymentRecordBean bean = getItemList().get(position);
        // DateUtil formats the weekday and the date from the same string, and a null or empty time
        // leaves both blank.
        if (StringUtil.isNotNull(bean.getPayment_time())) {
            holder.tv_week.setText(DateUtil.getWeekByDateStr(bean.getPayment_time()));
            holder.tv_date.setText(DateUtil.formatMMdd(bean.getPayment_time()));
        } else {
            holder.tv_week.setText("");
            holder.tv_date.setText("");
        }
        // The amount is shown as stored with "-" in front, so "25.00" shows as "-25.00".
        holder.tv_money.setText("-" + bean.getPayment_money());
        holder.tv_content.setText(bean.getAddress());
        // The label, icon, click listener and clickable flag are reset before the type checks
        // because a recycled row may still carry them from a record of another type. Types without
        // a branch end with no label, no icon and no tap action.
        holder.tv_explain.setText("");
        holder.iv_type.setImageDrawable(null);
        convertView.setOnClickListener(null);
        convertView.setClickable(false);
        if (bean.getPayment_type() == 1) {
            holder.tv_explain.setText("电费");
            holder.iv_type.setImageResource(R.mipmap.ic_payment_electricity);
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the order number, amount, pay type and the fixed value "3" on to the
                    // success screen.
                    UIManager.turnToPaySuccActivity(ct, bean.getOrder_num(), bean.getPayment_money(), bean.getPay_type(), "3");
                }
            });
        } else if (bean.getPayment_type() == 2) {
            holder.tv_explain.setText("水费");
            holder.iv_type.setImageResource(R.mipmap.ic_payment_water);
        } else if (bean.getPayment_type() == 3) {
            holder.tv_explain.setText("燃气费");
            holder.iv_type.setImageResource(R.mipmap.ic_payment_gas_fee);
        } else if (bean.getPayment_type() == 5) {
            holder.tv_explain.setText("物业费");
            holder.iv_type.setImageResource(R.mipmap.ic_payment_property_fee);
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The values go in under the keys orderNum, pay_money and pay_way, so any
                    // reader of this Bundle has to use those names.
                    Bundle bundle = new Bundle();
                    bundle.putString("orderNum", bean.getOrder_num());
                    bundle.putString("pay_money", bean.getPayment_money());
                    bundle.putString("pay_way", bean.getPay_type());
                    UIManager.turnToAct(getContext(), PayDetailsActivity.class, bundle);
                }
            });
        } else if (bean.getPayment_type() == 6) {
            holder.tv_explain.setText("停车费");
            holder.iv_type.setImageResource(R.mipmap.ic_payment_parking);
        }
        return convertView;
    }

    class ViewHolder {
        public TextView tv_week, tv_date;
        public ImageView iv_type;
        public TextView tv_money, tv_content, tv_explain;
        public View rootView;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.tv_week = (TextView) rootView.findViewById(R.id.tv_week);
            this.tv_date = (TextView) rootView.findViewById(R.id.tv_date);
            this.iv_type = (ImageView) rootView.findViewById(R.id.iv_type);
            this.tv_money = (TextView) rootView.findViewById(R.id.tv_money);
            this.tv_content = (TextView) rootView.findViewById(R.id.tv_content);
            this.tv_explain = (TextView) rootView.findViewById(R.id.tv_explain);
        }
    }

}
