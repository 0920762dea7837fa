/*
 * Shows recommended products, each with its name, price and image. A tap on a row opens that
 * product's details through UIManager. Rows are reused through a ViewHolder stored as the view's
 * tag.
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

public class HotProductsAdapter extends MyBaseAdapter<ProductBean> {
    public HotProductsAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(ct, R.layout.item_market_recommend, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Reads the item straight from getItemList() by position.
        final ProductBean bean = getItemList().get(position);
        // Only null is replaced by blank text; an empty name is shown as it is.
        holder.tvName.setText(bean.getProductName() == null ? "" : bean.getProductName());
        // This row uses the full-width ￥ sign before the price.
        holder.tvPrice.setText("￥" + bean.getPrice());
        // Loaded with GlideUtils.load, which is given no placeholder resource, unlike the other
        // adapters here.
        GlideUtils.load(ct,bean.getImgUrl(),holder.ivIcon);

        // Rebound on every bind so a recycled row opens its current product.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIManager.turnToProductDetailsActivity(ct, bean.getProductId());
            }
        });
        return convertView;
    }

    class ViewHolder {
        public View rootView;
        public ImageView ivIcon;
        public TextView tvName;
        public TextView tvPrice;
        public ImageView ivShopCar;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.ivIcon = (ImageView) rootView.findViewById(R.id.iv_icon);
            this.tvName = (TextView) rootView.findViewById(R.id.tv_name);
            this.tvPrice = (TextView) rootView.findViewById(R.id.tv_price);
            this.ivShopCar = (ImageView) rootView.findViewById(R.id.iv_shop_car);
        }


    }
}
