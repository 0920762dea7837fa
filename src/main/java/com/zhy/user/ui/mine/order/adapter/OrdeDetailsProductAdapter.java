/*
 * Shows the product lines of an order detail, one row each with name, quantity, unit price and
 * distribution price, recycling views through ViewHolder.
 */
package com.zhy.user.ui.mine.order.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.adapter.MyBaseAdapter;
import com.zhy.user.ui.mine.order.bean.OrderDetailsProductsBean;

public class OrdeDetailsProductAdapter extends MyBaseAdapter<OrderDetailsProductsBean> {
    public OrdeDetailsProductAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = convertView.inflate(ct, R.layout.item_oeder_details_product, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        OrderDetailsProductsBean bean = getItemList().get(position);
        // A null product name becomes "" so a recycled row never keeps the prior name.
        holder.tvName.setText(bean.getProductName() == null ? "" : bean.getProductName());
        // Quantity is prefixed with "x", e.g. 3 shows "x3".
        holder.tvNum.setText("x"+bean.getNum());
        // Prices are appended to "¥" as the getters return them, with no rounding or formatting
        // here.
        holder.tvUnitPrice.setText("¥"+bean.getUnitPrice());
        holder.tvDistributionPrice.setText("¥"+bean.getDistributionPrice());
        return convertView;
    }
    class ViewHolder {
        public View rootView;
        public TextView tvName;
        public TextView tvNum;
        public TextView tvUnitPrice;
        public TextView tvDistributionPrice;
        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.tvName = (TextView) rootView.findViewById(R.id.tv_name);
            this.tvNum = (TextView) rootView.findViewById(R.id.tv_num);
            this.tvUnitPrice = (TextView) rootView.findViewById(R.id.tv_unitPrice);
            this.tvDistributionPrice = (TextView) rootView.findViewById(R.id.tv_distributionPrice);
        }
    }
}
