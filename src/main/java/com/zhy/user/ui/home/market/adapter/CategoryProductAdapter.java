/*
 * Lists the products of a category, showing each one's image (with a default placeholder), name,
 * price, comment count and good-rating text. Tapping a row opens the product details screen for
 * that bean's product id through UIManager.
 */
package com.zhy.user.ui.home.market.adapter;

import android.content.Context;
import android.text.TextUtils;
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
 * 类目产品adapter
 */
public class CategoryProductAdapter extends MyBaseAdapter<ProductBean> {

    public CategoryProductAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Inflates and caches lookups only when no row is available to reuse; otherwise the holder
        // is taken from the tag.
        if (convertView == null) {
            convertView = View.inflate(ct, R.layout.item_category_product, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final ProductBean bean = getItem(position);
        GlideUtils.loadLoding(ct, bean.getImgUrl(), viewHolder.ivIcon, R.mipmap.ic_detault_square);
        viewHolder.tvName.setText(TextUtils.isEmpty(bean.getProductName())? "" : bean.getProductName());
        viewHolder.tvPrice.setText("¥"+bean.getPrice());
        // An empty or null count shows "0条评论"; otherwise the count is followed by the same suffix,
        // e.g. "12" becomes "12条评论".
        viewHolder.tvPostNum.setText(TextUtils.isEmpty(bean.getCommentNum()) ? "0条评论" : bean.getCommentNum()+"条评论");
        // An empty proportion leaves only the "好评" label; a value such as "98%" becomes "98%好评".
        viewHolder.tvPraise.setText(TextUtils.isEmpty(bean.getGoodProportion()) ? "好评" : bean.getGoodProportion()+"好评");

        // The click listener is rebound on every call, so a recycled row opens the product it
        // currently shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIManager.turnToProductDetailsActivity(ct, bean.getProductId());
            }
        });

        return convertView;
    }

    /**
     * Holds the child views of one inflated category row.
     */
    class ViewHolder {
        public View rootView;
        public ImageView ivIcon;
        public TextView tvName;
        public TextView tvPrice;
        public TextView tvPostNum;
        public TextView tvPraise;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.ivIcon = (ImageView) rootView.findViewById(R.id.iv_icon);
            this.tvName = (TextView) rootView.findViewById(R.id.tv_name);
            this.tvPrice = (TextView) rootView.findViewById(R.id.tv_price);
            this.tvPostNum = (TextView) rootView.findViewById(R.id.tv_postNum);
            this.tvPraise = (TextView) rootView.findViewById(R.id.tv_praise);
        }

    }
}
