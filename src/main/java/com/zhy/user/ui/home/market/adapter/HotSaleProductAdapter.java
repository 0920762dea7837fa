/*
 * Shows hot-sale product rows, with binding handed to ViewHolder.setData. It fills the image,
 * name, price and good-rating text, then attaches two listeners: the cart text reports the bean's
 * skuId to the registered cartOnClick, and a tap on the whole row opens the product details
 * screen. The callback can be set through setCartOnClick or through the public field directly.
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
 * 热销产品adapter
 */
public class HotSaleProductAdapter extends MyBaseAdapter<ProductBean> {
    public HotSaleProductAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(ct, R.layout.item_promotion_product, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The row view is passed along so setData can attach the row-wide click listener.
        holder.setData(position, convertView);

        return convertView;
    }


    public class ViewHolder {
        private ImageView img;
        private TextView tv_name;
        private TextView tv_hp;
        private TextView tv_price;
        private TextView tv_cart;

        public ViewHolder(View view) {
            img = (ImageView) view.findViewById(R.id.img);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_hp = (TextView) view.findViewById(R.id.tv_hp);
            tv_price = (TextView) view.findViewById(R.id.tv_price);
            tv_cart = (TextView) view.findViewById(R.id.tv_cart);
        }

        public void setData(int position, View view) {
            // As an inner class, the holder reads the outer adapter's item list and context.
            final ProductBean bean = getItemList().get(position);
            GlideUtils.loadLoding(ct, bean.getImgUrl(), img, R.mipmap.ic_detault_square);
            tv_name.setText(bean.getProductName() == null ? "" : bean.getProductName());
            tv_price.setText("¥" + bean.getPrice());
            // The good-rating value follows the "好评度：" label with no empty check.
            tv_hp.setText("好评度：" + bean.getGoodProportion());
            tv_cart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A cart tap is ignored while no callback is registered.
                    if(cartOnClick!=null){
                        cartOnClick.cartclick(bean.getSkuId());
                    }
                }
            });

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UIManager.turnToProductDetailsActivity(ct, bean.getProductId());
                }
            });


        }


    }

    /**
     * Receives the skuId of the product whose cart text was tapped.
     */
    public interface cartOnClick{
        void cartclick(String skuId);
    }

    /**
     * Null until assigned, either here directly or through setCartOnClick.
     */
    public cartOnClick cartOnClick;

    public void setCartOnClick(cartOnClick cartOnClick) {
        this.cartOnClick = cartOnClick;
    }
}
