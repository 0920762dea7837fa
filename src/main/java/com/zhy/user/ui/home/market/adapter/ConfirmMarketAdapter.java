/*
 * Shows order-confirmation groups: each ProductsOrderBean row shows its business name and a nested
 * list of its products drawn by ConfirmProductAdapter. A checkbox section appears only when the
 * bean's hdfk value is 1. Changes to that checkbox are passed, with the row position, to the
 * OnCallback set through setOnCallback.
 */
package com.zhy.user.ui.home.market.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.adapter.MyBaseAdapter;
import com.zhy.user.framework.widget.NoSlidingListView;
import com.zhy.user.ui.home.market.bean.ProductsOrderBean;

/**
 * 下单 商场adapter
 */

public class ConfirmMarketAdapter extends MyBaseAdapter<ProductsOrderBean> {
    public ConfirmMarketAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(ct, R.layout.item_product_marker, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ProductsOrderBean bean = getItem(position);
        holder.tvBusinessName.setText(TextUtils.isEmpty(bean.getBusinessName()) ? "" : bean.getBusinessName());

        // A fresh product adapter is created for every bind and filled from this business's
        // product list.
        ConfirmProductAdapter adapter = new ConfirmProductAdapter(ct);
        adapter.setItemList(bean.getProducts());
        holder.lvProduct.setAdapter(adapter);

        // Only the exact value 1 shows the section; any other value uses GONE, which also removes
        // the space it takes in the layout.
        if(bean.getHdfk() ==1){
            holder.llHdfk.setVisibility(View.VISIBLE);
        }else{
            holder.llHdfk.setVisibility(View.GONE);
        }

        // The listener is replaced on each bind so it reports this row's position; it does nothing
        // while no callback is set.
        holder.rbHdfk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(callback!=null){
                    callback.setpayType(position,isChecked);
                }
            }
        });

        return convertView;
    }

    class ViewHolder {
        public View rootView;
        public TextView tvBusinessName;
        public NoSlidingListView lvProduct;
        public CheckBox rbHdfk;
        public LinearLayout llHdfk;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.tvBusinessName = (TextView) rootView.findViewById(R.id.tv_businessName);
            this.lvProduct = (NoSlidingListView) rootView.findViewById(R.id.lv_product);
            this.rbHdfk = (CheckBox) rootView.findViewById(R.id.rb_hdfk);
            this.llHdfk = (LinearLayout) rootView.findViewById(R.id.ll_hdfk);
        }


    }

    /**
     * Null until setOnCallback is called.
     */
    private OnCallback callback;

    public void setOnCallback(OnCallback callback){
        this.callback = callback;
    }
    /**
     * 点击监听
     */
    public interface OnCallback {
        /**
         * position is the business row, and isDbfk carries the checkbox's new checked state.
         */
        void setpayType(int position, boolean isDbfk);
    }
}
