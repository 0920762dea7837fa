/*
 * Draws read-only product lines for order confirmation, showing the image, name, quantity, SKU,
 * SKU price and the value of getdPrice. The view holds no listeners and no state beyond the cached
 * views. ConfirmMarketAdapter creates one of these for each business row.
 */
package com.zhy.user.ui.home.market.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.adapter.MyBaseAdapter;
import com.zhy.user.framework.utils.GlideUtils;
import com.zhy.user.ui.home.market.bean.ConfirmProductBean;

/**
 * 下单 商品adapter
 */
public class ConfirmProductAdapter extends MyBaseAdapter<ConfirmProductBean> {
    public ConfirmProductAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        // Inflates only when there is no row to reuse; the holder caches the view lookups.
        if (convertView == null) {
            convertView = View.inflate(ct, R.layout.item_product_info, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ConfirmProductBean bean = getItem(position);
        GlideUtils.loadLoding(ct, bean.getImgUrl(), holder.ivIcon, R.mipmap.ic_detault_square);
        holder.tvName.setText(TextUtils.isEmpty(bean.getProductName()) ? "" : bean.getProductName());
        // String concatenation avoids setText(int); a quantity of 3 shows as "×3".
        holder.tvNum.setText("×" + bean.getNumber());
        holder.tvSku.setText(TextUtils.isEmpty(bean.getSkuName()) ? "" : bean.getSkuName());
        holder.tvSkuPrice.setText("¥" + bean.getSkuPrice());
        // The getdPrice value is shown in the packing-fee text view with a ¥ prefix, e.g. 2.0
        // becomes "¥2.0".
        holder.tvPackingFee.setText("¥" + bean.getdPrice());

        return convertView;
    }

    /**
     * Caches every child view of one product line, found once per inflated row.
     */
    class ViewHolder {
        public View rootView;
        public ImageView ivIcon;
        public TextView tvName;
        public TextView tvNum;
        public TextView tvSku;
        public TextView tvWeight;
        public TextView tvSkuPrice;
        public TextView tvPackingFee;
        public LinearLayout llPackingFee;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.ivIcon = (ImageView) rootView.findViewById(R.id.iv_icon);
            this.tvName = (TextView) rootView.findViewById(R.id.tv_name);
            this.tvNum = (TextView) rootView.findViewById(R.id.tv_num);
            this.tvSku = (TextView) rootView.findViewById(R.id.tv_sku);
            this.tvWeight = (TextView) rootView.findViewById(R.id.tv_weight);
            this.tvSkuPrice = (TextView) rootView.findViewById(R.id.tv_skuPrice);
            this.tvPackingFee = (TextView) rootView.findViewById(R.id.tv_packingFee);
            this.llPackingFee = (LinearLayout) rootView.findViewById(R.id.ll_packingFee);
        }


    }
}
