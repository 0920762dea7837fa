/*
 * Binds each recharge record from the adapter's item list into a recycled item_payrecord_list row.
 * Each row shows the weekday and month-day from the record time, the amount as "+N" and as "充值N元",
 * an optional month header, and a pay-type icon. The ViewHolder caches the row's child views on
 * the row's tag. The header appears on the first row and on any row whose formatyyyyMMdd date
 * differs from the previous item's, so the order of the item list decides where headers fall.
 */
package com.zhy.user.ui.mine.wallet.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.calendar.utils.DateUtil;
import com.zhy.user.framework.adapter.MyBaseAdapter;
import com.zhy.user.framework.utils.StringUtil;
import com.zhy.user.ui.mine.wallet.bean.RechargeRecordResponse;

/**
 * 充值记录list
 */
public class RechargeRecordListAdapter extends MyBaseAdapter<RechargeRecordResponse.ListBean> {
    public RechargeRecordListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A null convertView means there is no row to recycle, so a new row is inflated and its
        // holder is stored as the tag; a recycled row gets its holder back from that tag instead
        // of calling findViewById again.
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.item_payrecord_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The record comes from getItemList() here, while the header check below reads the
        // previous record through getItem(position - 1).
        RechargeRecordResponse.ListBean bean = getItemList().get(position);
        holder.tv_week.setText(DateUtil.getWeekByDateStr(bean.getRr_time()));
        holder.tv_date.setText(DateUtil.formatMMdd(bean.getRr_time()));
        holder.tv_money.setText("+" + bean.getRecharge_money());
        holder.tv_content.setText("充值" + bean.getRecharge_money() + "元");

        // Rows without a time always set the header to GONE. A recycled row may still hold VISIBLE
        // from an earlier binding, so every branch sets visibility explicitly.
        if (StringUtil.isNotNull(bean.getRr_time())) {
            if (position == 0) {
                holder.time_tv.setVisibility(View.VISIBLE);
                holder.time_tv.setText(DateUtil.getMonth(bean.getRr_time()));
            } else {
                // For example, if this record and the previous one format to the same yyyyMMdd
                // value, the header is hidden; if the days differ, the header shows this record's
                // getMonth text.
                if (DateUtil.formatyyyyMMdd(bean.getRr_time()).equals(DateUtil.formatyyyyMMdd(getItem(position - 1).getRr_time()))) {
                    holder.time_tv.setVisibility(View.GONE);
                } else {
                    holder.time_tv.setVisibility(View.VISIBLE);
                    holder.time_tv.setText(DateUtil.getMonth(bean.getRr_time()));
                }
            }
        } else {
            holder.time_tv.setVisibility(View.GONE);
        }

        // Pay types 1, 2 and 3 pick the WeChat, Alipay and UnionPay icons. Any other value,
        // including the int default 0, clears the drawable so a recycled row does not keep a stale
        // icon.
        if (bean.getPay_type() == 1) {
            holder.iv_type.setImageResource(R.mipmap.weixin_icon1);
        } else if (bean.getPay_type() == 2) {
            holder.iv_type.setImageResource(R.mipmap.ic_pay_alipay);
        } else if (bean.getPay_type() == 3) {
            holder.iv_type.setImageResource(R.mipmap.ic_pay_unionpay);
        } else {
            holder.iv_type.setImageDrawable(null);
        }

        return convertView;
    }

    /**
     * Holds the row's child views, looked up once when the row is inflated and reused every time
     * the row is rebound.
     */
    class ViewHolder {
        public View rootView;
        public TextView tv_week;
        public TextView tv_date;
        public ImageView iv_type;
        public TextView tv_money;
        public TextView tv_content;
        public TextView tv_explain;
        public TextView time_tv;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.tv_week = (TextView) rootView.findViewById(R.id.tv_week);
            this.tv_date = (TextView) rootView.findViewById(R.id.tv_date);
            this.iv_type = (ImageView) rootView.findViewById(R.id.iv_type);
            this.tv_money = (TextView) rootView.findViewById(R.id.tv_money);
            this.tv_content = (TextView) rootView.findViewById(R.id.tv_content);
            this.tv_explain = (TextView) rootView.findViewById(R.id.tv_explain);
            this.time_tv = (TextView) rootView.findViewById(R.id.time_tv);
        }
    }
}
