/*
 * Binds one row per shop order: the order number, a nested product list, a set of action buttons
 * chosen by the order status string, and click handlers. Every button and the row itself forward
 * to the OnClickListener given to the constructor, passing the order code, the pay amount, the
 * business phone or the product list, and each call is skipped when that listener is null. A tap
 * on any product inside the nested list reaches the same order-detail callback as a tap on the
 * row. Rows are recycled through ViewHolder, so each bind resets the nested adapter, every button
 * visibility and every click handler.
 */
package com.zhy.user.ui.mine.order.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.adapter.MyBaseAdapter;
import com.zhy.user.framework.widget.NoSlidingListView;
import com.zhy.user.ui.mine.order.bean.ProductsOderBean;
import com.zhy.user.ui.mine.order.bean.ProductsOderInfoBean;

import java.util.List;

/**
 * 商城订单页面
 */
public class MarketOrderAdapter extends MyBaseAdapter<ProductsOderBean> {

    //点击事件
    public OnClickListener mListener;

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public int pos;

    /**
     * The listener may be null; every callback site checks for that before calling it.
     */
    public MarketOrderAdapter(Context context, OnClickListener listener) {
        super(context);
        mListener=listener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // View.inflate is static, so calling it through the null convertView reference does
            // not throw; it inflates a new row with no parent.
            convertView = convertView.inflate(ct, R.layout.item_order_product, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The bean is final so the anonymous handlers below can capture it; each handler acts on
        // the order bound during this call.
        final ProductsOderBean bean = getItemList().get(position);
        // A null or empty order code shows only the label prefix, so a recycled row never keeps
        // the previous order's number.
        if(TextUtils.isEmpty(bean.getOrderCode())){
            holder.tvNum.setText("订单号：");
        }else {
            holder.tvNum.setText("订单号："+bean.getOrderCode());
        }

        //子适配器
        if (bean.getProducts().size()>0) {
            // Runs only when the order has products. Otherwise the list view's adapter is
            // cleared below. A new child adapter is created on every bind.
            ProductOrdeAdapter adapter=new ProductOrdeAdapter(ct);
            adapter.setItemList(bean.getProducts());
            // The nested list is given the product list of this order only, so its rows always
            // match the order code shown above.
            holder.lvContent.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            // The product rows' callback carries no arguments, so the order code comes from the
            // captured bean and the tap lands in orderDetals just like a tap on the whole row.
            adapter.setItemClick(new ProductOrdeAdapter.OnItemClick() {
                @Override
                public void item() {
                    if (mListener!=null){
                        mListener.orderDetals(bean.getOrderCode());
                    }
                }
            });
        } else {
            // Clearing the adapter stops a recycled row from showing the products of the order it
            // held before.
            holder.lvContent.setAdapter(null);
        }

        // 按订单状态显示操作按钮
        if ("0".equals(bean.getOrderStatus())){
            // Status "0" shows cancel and pay. Each branch sets all eight views, since a recycled
            // row would otherwise keep buttons from its previous status; the literal is compared
            // first, so a null status reaches the final else instead of throwing.
            holder.llState.setVisibility(View.VISIBLE);
            holder.tvCancel.setVisibility(View.VISIBLE);
            holder.tvPay.setVisibility(View.VISIBLE);
            holder.tvDelete.setVisibility(View.GONE);
            holder.tvCustom.setVisibility(View.GONE);
            holder.tvReceiving.setVisibility(View.GONE);
            holder.tvAssess.setVisibility(View.GONE);
            holder.tvAgain.setVisibility(View.GONE);
        }else  if ("3".equals(bean.getOrderStatus())){
            // Status "3" shows only the cancel button.
            holder.llState.setVisibility(View.VISIBLE);
            holder.tvCancel.setVisibility(View.VISIBLE);
            holder.tvPay.setVisibility(View.GONE);
            holder.tvDelete.setVisibility(View.GONE);
            holder.tvCustom.setVisibility(View.GONE);
            holder.tvReceiving.setVisibility(View.GONE);
            holder.tvAssess.setVisibility(View.GONE);
            holder.tvAgain.setVisibility(View.GONE);
        }else  if ("8".equals(bean.getOrderStatus())){
            // Status "8" shows only the delete button.
            holder.llState.setVisibility(View.VISIBLE);
            holder.tvCancel.setVisibility(View.GONE);
            holder.tvPay.setVisibility(View.GONE);
            holder.tvDelete.setVisibility(View.VISIBLE);
            holder.tvCustom.setVisibility(View.GONE);
            holder.tvReceiving.setVisibility(View.GONE);
            holder.tvAssess.setVisibility(View.GONE);
            holder.tvAgain.setVisibility(View.GONE);
        }else  if ("10".equals(bean.getOrderStatus())){
            // Status "10" shows only cancel, the same set as status "3".
            holder.llState.setVisibility(View.VISIBLE);
            holder.tvCancel.setVisibility(View.VISIBLE);
            holder.tvPay.setVisibility(View.GONE);
            holder.tvDelete.setVisibility(View.GONE);
            holder.tvCustom.setVisibility(View.GONE);
            holder.tvReceiving.setVisibility(View.GONE);
            holder.tvAssess.setVisibility(View.GONE);
            holder.tvAgain.setVisibility(View.GONE);
        }else  if ("13".equals(bean.getOrderStatus())){
            // Status "13" shows only the contact-service button.
            holder.llState.setVisibility(View.VISIBLE);
            holder.tvCancel.setVisibility(View.GONE);
            holder.tvPay.setVisibility(View.GONE);
            holder.tvDelete.setVisibility(View.GONE);
            holder.tvCustom.setVisibility(View.VISIBLE);
            holder.tvReceiving.setVisibility(View.GONE);
            holder.tvAssess.setVisibility(View.GONE);
            holder.tvAgain.setVisibility(View.GONE);
        }else  if ("15".equals(bean.getOrderStatus())){
            // Statuses "15" and "18" both show contact service plus confirm receipt.
            holder.llState.setVisibility(View.VISIBLE);
            holder.tvCancel.setVisibility(View.GONE);
            holder.tvPay.setVisibility(View.GONE);
            holder.tvDelete.setVisibility(View.GONE);
            holder.tvCustom.setVisibility(View.VISIBLE);
            holder.tvReceiving.setVisibility(View.VISIBLE);
            holder.tvAssess.setVisibility(View.GONE);
            holder.tvAgain.setVisibility(View.GONE);
        }else  if ("18".equals(bean.getOrderStatus())){
            holder.llState.setVisibility(View.VISIBLE);
            holder.tvCancel.setVisibility(View.GONE);
            holder.tvPay.setVisibility(View.GONE);
            holder.tvDelete.setVisibility(View.GONE);
            holder.tvCustom.setVisibility(View.VISIBLE);
            holder.tvReceiving.setVisibility(View.VISIBLE);
            holder.tvAssess.setVisibility(View.GONE);
            holder.tvAgain.setVisibility(View.GONE);
        }else  if ("20".equals(bean.getOrderStatus())){
            // Status "20" shows review and buy again.
            holder.llState.setVisibility(View.VISIBLE);
            holder.tvCancel.setVisibility(View.GONE);
            holder.tvPay.setVisibility(View.GONE);
            holder.tvDelete.setVisibility(View.GONE);
            holder.tvCustom.setVisibility(View.GONE);
            holder.tvReceiving.setVisibility(View.GONE);
            holder.tvAssess.setVisibility(View.VISIBLE);
            holder.tvAgain.setVisibility(View.VISIBLE);
        }else  if ("3".equals(bean.getOrderStatus())){
            holder.llState.setVisibility(View.VISIBLE);
            holder.tvCancel.setVisibility(View.GONE);
            holder.tvPay.setVisibility(View.GONE);
            holder.tvDelete.setVisibility(View.GONE);
            holder.tvCustom.setVisibility(View.GONE);
            holder.tvReceiving.setVisibility(View.GONE);
            holder.tvAssess.setVisibility(View.GONE);
            holder.tvAgain.setVisibility(View.VISIBLE);
        }else  if ("5".equals(bean.getOrderStatus())){
            // Statuses "5" and "12" show only buy again.
            holder.llState.setVisibility(View.VISIBLE);
            holder.tvCancel.setVisibility(View.GONE);
            holder.tvPay.setVisibility(View.GONE);
            holder.tvDelete.setVisibility(View.GONE);
            holder.tvCustom.setVisibility(View.GONE);
            holder.tvReceiving.setVisibility(View.GONE);
            holder.tvAssess.setVisibility(View.GONE);
            holder.tvAgain.setVisibility(View.VISIBLE);
        }else  if ("8".equals(bean.getOrderStatus())){
            holder.llState.setVisibility(View.VISIBLE);
            holder.tvCancel.setVisibility(View.GONE);
            holder.tvPay.setVisibility(View.GONE);
            holder.tvDelete.setVisibility(View.GONE);
            holder.tvCustom.setVisibility(View.GONE);
            holder.tvReceiving.setVisibility(View.GONE);
            holder.tvAssess.setVisibility(View.GONE);
            holder.tvAgain.setVisibility(View.VISIBLE);
        }else  if ("12".equals(bean.getOrderStatus())){
            holder.llState.setVisibility(View.VISIBLE);
            holder.tvCancel.setVisibility(View.GONE);
            holder.tvPay.setVisibility(View.GONE);
            holder.tvDelete.setVisibility(View.GONE);
            holder.tvCustom.setVisibility(View.GONE);
            holder.tvReceiving.setVisibility(View.GONE);
            holder.tvAssess.setVisibility(View.GONE);
            holder.tvAgain.setVisibility(View.VISIBLE);
        }else {
            // Any status not matched above hides the whole action bar along with every button in
            // it.
            holder.llState.setVisibility(View.GONE);
            holder.tvCancel.setVisibility(View.GONE);
            holder.tvPay.setVisibility(View.GONE);
            holder.tvDelete.setVisibility(View.GONE);
            holder.tvCustom.setVisibility(View.GONE);
            holder.tvReceiving.setVisibility(View.GONE);
            holder.tvAssess.setVisibility(View.GONE);
            holder.tvAgain.setVisibility(View.GONE);
        }

        //点击事件
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //订单详情
                if (mListener!=null){
                    // Tapping anywhere on the row opens the order detail. All handlers are
                    // reassigned on every bind, so a recycled view never fires for the order it
                    // showed earlier.
                    mListener.orderDetals(bean.getOrderCode());
                }
            }
        });
        //订单取消
        holder.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener!=null){
                    mListener.orderCancel(bean.getOrderCode());
                }
            }
        });
        //订单付款
        holder.tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener!=null){
                    // Pay passes getPayMoney() as the interface's orderSumPrice argument.
                    mListener.orderPay(bean.getOrderCode(),bean.getPayMoney());
                }
            }
        });
        //订单删除
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener!=null){
                    mListener.orderDel(bean.getOrderCode());
                }
            }
        });

        //联系客服
        holder.tvCustom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener!=null){
                    // Contact service sends the business phone rather than the order code.
                    mListener.custom(bean.getBusinessPhone());
                }
            }
        });
        //确认收货
        holder.tvReceiving.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener!=null){
                    mListener.receiving(bean.getOrderCode());
                }
            }
        });
        //去评价
        holder.tvAssess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener!=null){
                    mListener.onComment(bean.getOrderCode());
                }
            }
        });
        //再次购买
        holder.tvAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener!=null){
                    // Buy again hands over the order's whole product list, the same list shown in
                    // the nested adapter.
                    mListener.again(bean.getProducts());
                }
            }
        });
        return convertView;
    }

    /**
     * Looks up each child view once per inflated row; rootView keeps the row itself.
     */
    class ViewHolder {
        public View rootView;
        public TextView tvNum;
        public NoSlidingListView lvContent;
        public TextView tvCancel;
        public TextView tvPay;
        public TextView tvDelete;
        public TextView tvCustom;
        public TextView tvReceiving;
        public TextView tvAssess;
        public TextView tvAgain;
        public LinearLayout llState;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.tvNum = (TextView) rootView.findViewById(R.id.tv_num);
            this.lvContent = (NoSlidingListView) rootView.findViewById(R.id.lv_content);
            this.tvCancel = (TextView) rootView.findViewById(R.id.tv_cancel);
            this.tvPay = (TextView) rootView.findViewById(R.id.tv_pay);
            this.tvDelete = (TextView) rootView.findViewById(R.id.tv_delete);
            this.tvCustom = (TextView) rootView.findViewById(R.id.tv_custom);
            this.tvReceiving = (TextView) rootView.findViewById(R.id.tv_receiving);
            this.tvAssess = (TextView) rootView.findViewById(R.id.tv_assess);
            this.tvAgain = (TextView) rootView.findViewById(R.id.tv_again);
            this.llState = (LinearLayout) rootView.findViewById(R.id.ll_state);
        }

    }

    /**
     * Callbacks the host screen implements; each method is invoked from a click handler in
     * getView, and orderDetals from both the row and its product list.
     */
    public interface OnClickListener{
        void orderDetals(String orderCode);//订单详情
        void orderCancel(String orderCode);//-->取消
        /**
         * orderSumPrice receives the bean's pay money as stored, not a total computed in this
         * adapter.
         */
        void orderPay(String orderCode,double orderSumPrice);//-->付款
        void orderDel(String orderCode);//-->删除
        void custom(String phone);//联系客服
        void receiving(String orderCode);//确认收货
        void onComment(String orderCode);//评价
        void again(List<ProductsOderInfoBean> products);//再次购买
    }
}
