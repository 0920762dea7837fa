/*
 * Shows each ProductBean as an image, name and price in the item_market_recommend layout, and a
 * tap opens the product details screen for that product's id.
 */
package com.zhy.user.ui.home.market.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.adapter.MyBaseAdapter;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.framework.utils.GlideUtils;
import com.zhy.user.ui.home.market.bean.ProductBean;

/**
 * Products of a category as a grid; a tap opens the product details.
 */
public class SmCategoryGridAdapter extends MyBaseAdapter<ProductBean> {

    public SmCategoryGridAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(ct, R.layout.item_market_recommend, null);
        }
        ImageView ivIcon = (ImageView) convertView.findViewById(R.id.iv_icon);
        TextView tvName = (TextView) convertView.findViewById(R.id.tv_name);
        TextView tvPrice = (TextView) convertView.findViewById(R.id.tv_price);
        // Final so the click listener, rebuilt on every bind, opens the product now in this row
        // rather than one the recycled view showed before.
        final ProductBean bean = getItem(position);
        GlideUtils.loadLoding(ct, bean.getImgUrl(), ivIcon, R.mipmap.ic_detault_square);
        tvName.setText(bean.getProductName() == null ? "" : bean.getProductName());
        // getPrice returns a String, so it is joined to the yuan sign unchanged: a price of 9.90
        // shows as ¥9.90.
        tvPrice.setText("¥" + bean.getPrice());
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIManager.turnToProductDetailsActivity(ct, bean.getProductId());
            }
        });
        return convertView;
    }
}
