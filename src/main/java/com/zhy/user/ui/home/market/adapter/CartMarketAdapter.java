/*
 * Builds the shop-level cart list: each row is a ProductsOrderBean showing the business name and a
 * shop check icon, with a nested NoSlidingListView that lists the shop's products through a
 * CarProductAdapter. Each bind creates a fresh inner adapter, and its callbacks edit the shared
 * beans directly. Add and subtract keep the quantity between 1 and the stock, and select toggles
 * one product and recomputes the shop check. Every change is then reported to the OnClickListener,
 * so the caller can sync its own state. Tapping the shop header toggles the shop and all of its
 * products together.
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
import com.zhy.user.framework.utils.ToastUtil;
import com.zhy.user.framework.widget.NoSlidingListView;
import com.zhy.user.ui.home.market.bean.ConfirmProductBean;
import com.zhy.user.ui.home.market.bean.ProductsOrderBean;

import java.util.List;

/**
 * 购物车适配器
 */
public class CartMarketAdapter extends MyBaseAdapter<ProductsOrderBean> {
    public CartMarketAdapter(Context context) {
        super(context);
    }
    /**
     * Null until set. Quantity and product-check edits still change the beans without it, but the
     * shop header tap does nothing at all.
     */
    private OnClickListener mListener;

    @Override
    public View getView(final int index, View arg1, ViewGroup arg2) {
        ViewHolder holder = null;
        if (arg1 == null) {
            arg1 = View.inflate(ct, R.layout.item_cart_market, null);
            holder = new ViewHolder(arg1);
            arg1.setTag(holder);
        } else {
            holder = (ViewHolder) arg1.getTag();
        }

        final ProductsOrderBean bean = getItem(index);
        holder.tvShopname.setText(TextUtils.isEmpty(bean.getBusinessName()) ? "" : bean.getBusinessName());
        if (bean.isCheck()) {
            holder.ivShopselect.setImageResource(R.mipmap.shopcart_selected);
        } else {
            holder.ivShopselect.setImageResource(R.mipmap.shopcart_unselected);
        }

        // A new inner adapter is made on every bind; its callbacks capture this row's bean and
        // index.
        final CarProductAdapter adapter = new CarProductAdapter(ct);
        adapter.setOnClickListener(new CarProductAdapter.MyCallback() {
            @Override
            public void add(int position) {
                int number = bean.getProducts().get(position).getNumber();
                // Adds only while the quantity is below stock. For example, 4 with a stock of 5
                // becomes 5 and is reported; at 5 a toast appears and nothing changes.
                if (number < bean.getProducts().get(position).getStock()) {
                    List<ConfirmProductBean> list = bean.getProducts();
                    ConfirmProductBean cBean = list.get(position);
                    cBean.setNumber(number + 1);
                    list.set(position, cBean);
                    bean.setProducts(list);
                    // Only the inner list is refreshed, because a quantity change leaves the shop
                    // check untouched.
                    adapter.notifyDataSetChanged();
                    if (mListener != null) {
                        // The listener receives the new total quantity (number + 1), not the
                        // increment.
                        mListener.add(bean.getProducts().get(position).getSkuId(),number+1);
                    }
                } else {
                    ToastUtil.showToast(ct, "库存量不足");
                }
            }

            @Override
            public void subtract(int position) {
                int number = bean.getProducts().get(position).getNumber();
                // The quantity never drops below 1; a minus tap at 1 is ignored and no toast is
                // shown.
                if (number > 1) {
                    List<ConfirmProductBean> list = bean.getProducts();
                    ConfirmProductBean cBean = list.get(position);
                    cBean.setNumber(number - 1);
                    list.set(position, cBean);
                    bean.setProducts(list);
                    adapter.notifyDataSetChanged();
                    if (mListener != null) {
                        mListener.subtract(bean.getProducts().get(position).getSkuId(),number-1);
                    }
                }
            }

            @Override
            public void select(int position) {
                boolean isCheck = bean.getProducts().get(position).isCheck();
                List<ConfirmProductBean> list = bean.getProducts();
                ConfirmProductBean cBean = list.get(position);
                cBean.setCheck(!isCheck);
                list.set(position, cBean);
                bean.setProducts(list);

                // The shop counts as checked only when every product is checked. For example, with
                // 3 products of which 2 are checked, the shop becomes unchecked.
                boolean isAllCheck = true;
                for (int i = 0; i < bean.getProducts().size(); i++) {
                    if (!bean.getProducts().get(i).isCheck()) {
                        isAllCheck = false;
                    }
                }
                if (isAllCheck) {
                    bean.setCheck(true);
                } else {
                    bean.setCheck(false);
                }

                // The outer adapter is refreshed so the shop icon redraws; that rebind also builds
                // a new inner adapter showing the toggled product.
                notifyDataSetChanged();
                if (mListener != null) {
                    // Reports the shop's row index first, then the product's index inside that
                    // shop.
                    mListener.select(index,position);
                }
            }
        });

        // The inner adapter is filled from this bean's product list, so edits made through the
        // bean show up once the list is refreshed.
        adapter.setItemList(bean.getProducts());
        holder.lvProduct.setAdapter(adapter);

        holder.llShopcart.setOnClickListener(new View.OnClickListener() { //店铺选择
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // The new state is the opposite of the shop's current one and is forced onto
                    // every product. For example, an unchecked shop with one checked product ends
                    // with all products checked.
                    boolean isCheck = bean.isCheck();
                    bean.setCheck(!isCheck);
                    // A null or empty product list still flips the shop flag; only the product
                    // loop is skipped.
                    if (bean.getProducts() != null && bean.getProducts().size() > 0) {
                        for (int i = 0; i < bean.getProducts().size(); i++) {
                            bean.getProducts().get(i).setCheck(!isCheck);
                        }
                    }

                    notifyDataSetChanged();
                    mListener.onClick(index);
                }
            }
        });


        return arg1;
    }

    //添加监听器
    public void setOnClickListener(OnClickListener listener) {
        this.mListener = listener;
    }

    /**
     * onClick gets the shop index after a header toggle, select gets the shop and product indices,
     * and add and subtract get the skuId with its new quantity.
     */
    public interface OnClickListener {
        void onClick(int position);
       void select(int Parentposition,int position);
       void add(String skuId,int number);
       void subtract(String skuId,int number);
    }


    /**
     * Caches the shop row's child views so they are looked up once per inflated row.
     */
    static public class ViewHolder {
        public View rootView;
        public ImageView ivShopselect;
        public TextView tvShopname;
        public LinearLayout llShopcart;
        public NoSlidingListView lvProduct;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.ivShopselect = (ImageView) rootView.findViewById(R.id.iv_shopselect);
            this.tvShopname = (TextView) rootView.findViewById(R.id.tv_shopname);
            this.llShopcart = (LinearLayout) rootView.findViewById(R.id.ll_shopcart);
            this.lvProduct = (NoSlidingListView) rootView.findViewById(R.id.lv_product);
        }


    }
}
