/*
 * Lists an order's status history, each row showing a description, a date and a connector image
 * whose shape depends on the row's place in the list.
 */
package com.zhy.user.ui.mine.order.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.adapter.MyBaseAdapter;
import com.zhy.user.ui.mine.order.bean.MarketOrderStateBean;

/**
 * 订单状态
 */
public class MarketOrderStateAdapter extends MyBaseAdapter<MarketOrderStateBean> {



    public MarketOrderStateAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // View.inflate is static, so the call through the null convertView reference inflates
            // a fresh row without throwing.
            convertView = convertView.inflate(ct, R.layout.item_market_order_state, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MarketOrderStateBean bean = getItemList().get(position);
        // Null or empty text is replaced by "" so a recycled row drops its previous value.
        if(TextUtils.isEmpty(bean.getDescribe())){
            holder.tvState.setText("");
        }else {
            holder.tvState.setText(bean.getDescribe());
        }
        if(TextUtils.isEmpty(bean.getDate())){
            holder.tvTime.setText("");
        }else {
            holder.tvTime.setText(bean.getDate());
        }

        // A single row gets link_5; otherwise the first row gets link_1, the last link_3 and any
        // row between link_2, e.g. three rows give 1, 2, 3.
        if (getItemList().size()==1){
            holder.ivLine.setImageResource(R.mipmap.ic_order_link_5);
        }else {
            if (position==0){
                holder.ivLine.setImageResource(R.mipmap.ic_order_link_1);
            }else if (position==getItemList().size()-1){
                holder.ivLine.setImageResource(R.mipmap.ic_order_link_3);
            }else {
                holder.ivLine.setImageResource(R.mipmap.ic_order_link_2);
            }
        }
        return convertView;
    }

    /**
     * Holds the three child views, found once per inflated row.
     */
    class ViewHolder {
        public View rootView;
        public ImageView ivLine;
        public TextView tvState;
        public TextView tvTime;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.ivLine = (ImageView) rootView.findViewById(R.id.iv_line);
            this.tvState = (TextView) rootView.findViewById(R.id.tv_state);
            this.tvTime = (TextView) rootView.findViewById(R.id.tv_time);
        }

    }
}
