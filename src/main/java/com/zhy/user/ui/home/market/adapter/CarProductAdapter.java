/*
 * Renders one cart row per ConfirmProductBean, showing its image, name, quantity, SKU, price,
 * stock and a checked or unchecked icon. Inflated rows are reused through a ViewHolder stored as
 * the view's tag. The plus, minus and check icons change no data here; each passes the row's
 * position to the MyCallback registered with setOnClickListener, and clicks do nothing while none
 * is set. In CartMarketAdapter that callback edits the beans and then refreshes this adapter.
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
import com.zhy.user.framework.utils.GlideUtils;
import com.zhy.user.ui.home.market.bean.ConfirmProductBean;

/**
 * 购物车适配器
 */

public class CarProductAdapter extends MyBaseAdapter<ConfirmProductBean> {
    public CarProductAdapter(Context context) {
        super(context);
    }

    /**
     * Null until setOnClickListener is called; every click listener below checks it before
     * forwarding.
     */
    private MyCallback callback;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        // A null convertView means no row is available for reuse, so the layout is inflated once
        // and its child lookups are cached in the holder. Later binds only read the tag.
        if (convertView == null) {
            convertView = View.inflate(ct, R.layout.item_product_car, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final ConfirmProductBean bean = getItem(position);
        GlideUtils.loadLoding(ct, bean.getImgUrl(), holder.ivPic, R.mipmap.ic_detault_square);
        // A null or empty name shows as blank text instead of the word "null".
        holder.tvName.setText(TextUtils.isEmpty(bean.getProductName()) ? "" : bean.getProductName());
        // The int is turned into a String first, because TextView.setText(int) would treat the
        // number as a resource id.
        holder.tvNum.setText(bean.getNumber() + "");
        holder.tvSku.setText(TextUtils.isEmpty(bean.getSkuName()) ? "" : bean.getSkuName());
        // The price is appended as it is, so a SKU price of 12.5 shows as "¥12.5".
        holder.tvPrice.setText("¥" + bean.getSkuPrice());
        holder.tvStock.setText("库存量：" + bean.getStock());

        // Both branches set the icon, so a recycled row never keeps the check state of the item it
        // showed before.
        if (bean.isCheck()) {
            holder.ivClothselect.setImageResource(R.mipmap.shopcart_selected);
        } else {
            holder.ivClothselect.setImageResource(R.mipmap.shopcart_unselected);
        }


        // Listeners are attached again on every bind, so a recycled row reports its current
        // position and not the one it was first built for.
        holder.ivAdd.setOnClickListener(new View.OnClickListener() {  //加
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.add(position);
                }
            }
        });

        holder.ivMinus.setOnClickListener(new View.OnClickListener() { //减
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.subtract(position);
                }
            }
        });

        holder.ivClothselect.setOnClickListener(new View.OnClickListener() { //复选
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.select(position);
                }
            }
        });

        return convertView;
    }

    /**
     * Replaces any earlier callback; passing null makes all three icons do nothing.
     */
    public void setOnClickListener(MyCallback callback){
        this.callback = callback;
    }

    /**
     * Each method receives a position within this adapter's item list.
     */
    public interface MyCallback{
        void add(int position);
        void subtract(int position);
        void select(int position);

    }

    class ViewHolder {
        public View rootView;
        public ImageView ivClothselect;
        public ImageView ivPic;
        public TextView tvName;
        public TextView tvStock;
        public TextView tvSku;
        public TextView tvPrice;
        public ImageView ivMinus;
        public TextView tvNum;
        public ImageView ivAdd;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.ivClothselect = (ImageView) rootView.findViewById(R.id.iv_clothselect);
            this.ivPic = (ImageView) rootView.findViewById(R.id.iv_pic);
            this.tvName = (TextView) rootView.findViewById(R.id.tv_name);
            this.tvStock = (TextView) rootView.findViewById(R.id.tv_stock);
            this.tvSku = (TextView) rootView.findViewById(R.id.tv_sku);
            this.tvPrice = (TextView) rootView.findViewById(R.id.tv_price);
            this.ivMinus = (ImageView) rootView.findViewById(R.id.iv_minus);
            this.tvNum = (TextView) rootView.findViewById(R.id.tv_num);
            this.ivAdd = (ImageView) rootView.findViewById(R.id.iv_add);
        }


    }
}
