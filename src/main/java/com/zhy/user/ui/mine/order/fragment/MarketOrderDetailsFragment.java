/*
 * Shows the details of one market order. The fragment inflates its layout, reads orderCode from
 * its arguments, binds its views and gives the product adapter an empty list, then waits for
 * setData to receive an OrderDetailBean from its caller. setData copies non-empty bean fields into
 * the text views, picks either a pay label or an order status label, and appends the products to
 * the list the adapter shows. The stored businessPhone is used later by the phone row's click,
 * which asks for confirmation in a dialog before opening the dialer.
 */
package com.zhy.user.ui.mine.order.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.base.BaseFragment;
import com.zhy.user.framework.widget.NoSlidingListView;
import com.zhy.user.framework.widget.dialog.ContentDialog;
import com.zhy.user.ui.mine.order.adapter.OrdeDetailsProductAdapter;
import com.zhy.user.ui.mine.order.bean.OrderDetailBean;
import com.zhy.user.ui.mine.order.bean.OrderDetailsProductsBean;

import java.util.ArrayList;
import java.util.List;

public class MarketOrderDetailsFragment extends BaseFragment implements View.OnClickListener{

    /**
     * Read from the arguments under the key orderCode; it stays null when the fragment has no
     * arguments.
     */
    private String orderCode;
    private TextView tvName, tvPhone, tvOrderNum, tvTime, tvPayType, tvMoney, tvAddress, tvPayName;
    private LinearLayout llState;
    private NoSlidingListView lvProduct;

    private OrdeDetailsProductAdapter mAdapter;
    private List<OrderDetailsProductsBean> mList;

    private LinearLayout rlPhone;

    /**
     * Set by setData only when the bean's phone is non-empty; onClick builds both the dialog text
     * and the tel: URI from it.
     */
    private String businessPhone;

    /**
     * Copied from the bean's pay price and shown with a yen sign.
     */
    private double payMoney;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.act_market_order_derails, container, false);
        initView(view);
        return view;
    }

    /**
     * Must run before setData, because setData dereferences every view field assigned here.
     */
    private void initView(View view){
        Bundle bundle = getArguments();
        if (bundle != null){
            orderCode = bundle.getString("orderCode");
        }

        tvName = (TextView) view.findViewById(R.id.tv_name);
        tvPhone = (TextView) view.findViewById(R.id.tv_phone);
        rlPhone = (LinearLayout) view.findViewById(R.id.rl_phone);
        rlPhone.setOnClickListener(this);
        tvOrderNum = (TextView) view.findViewById(R.id.tv_orderNum);
        tvTime = (TextView) view.findViewById(R.id.tv_time);
        tvPayType = (TextView) view.findViewById(R.id.tv_payType);
        tvMoney = (TextView) view.findViewById(R.id.tv_money);
        tvAddress = (TextView) view.findViewById(R.id.tv_address);
        tvPayName = (TextView) view.findViewById(R.id.tv_payName);
        lvProduct = (NoSlidingListView) view.findViewById(R.id.lv_product);
        llState = (LinearLayout) view.findViewById(R.id.ll_state);

        initAdapter();
    }

    /**
     * mList is handed to the adapter here, and setData later fills this same list and calls
     * notifyDataSetChanged instead of setting a new adapter.
     */
    private void initAdapter(){
        mList = new ArrayList<>();
        mAdapter = new OrdeDetailsProductAdapter(getActivity());
        mAdapter.setItemList(mList);
        lvProduct.setAdapter(mAdapter);
    }

    /**
     * A null bean changes nothing. Each text field is set only when its bean value is non-empty,
     * so an empty value leaves the text the layout already shows.
     */
    public void setData(OrderDetailBean detailsBean){
        if (detailsBean != null){
            if (!TextUtils.isEmpty(detailsBean.getBusinessName())){
                tvName.setText(detailsBean.getBusinessName());
            }
            if (!TextUtils.isEmpty(detailsBean.getBusinessPhone())){
                businessPhone = detailsBean.getBusinessPhone();
                tvPhone.setText(detailsBean.getBusinessPhone());
            }

            if (!TextUtils.isEmpty(detailsBean.getOrderCode())){
                tvOrderNum.setText(detailsBean.getOrderCode());
            }
            if (!TextUtils.isEmpty(detailsBean.getOrderTime())){
                tvTime.setText(detailsBean.getOrderTime());
            }
            // Pay type codes 0 to 3 each pick a fixed pay label. Any other value, including null,
            // switches the row's caption to an order status caption and fills the value with
            // status text instead.
            if ("0".equals(detailsBean.getPayType())){
                tvPayType.setText("钱包支付");
            }else if ("1".equals(detailsBean.getPayType())){
                tvPayType.setText("微信支付");
            }else if ("2".equals(detailsBean.getPayType())){
                tvPayType.setText("支付宝支付");
            }else if ("3".equals(detailsBean.getPayType())){
                tvPayType.setText("货到付款");
            }else {
                tvPayName.setText("订单状态：");
                // Status codes are grouped: 0, 3 and 10 share one text; 13, 15 and 18 share
                // another; 20 and 25 share a third; 40 stands alone; and 4, 8 and 12 share the
                // last.
                if ("0".equals(detailsBean.getOrderStatus())|| "3".equals(detailsBean.getOrderStatus())||
                        "10".equals(detailsBean.getOrderStatus())){
                    tvPayType.setText("已下单");
                }else if ("13".equals(detailsBean.getOrderStatus())|| "15".equals(detailsBean.getOrderStatus())||
                        "18".equals(detailsBean.getOrderStatus())){
                    tvPayType.setText("配送中");
                }else if ("20".equals(detailsBean.getOrderStatus())|| "25".equals(detailsBean.getOrderStatus())){
                    tvPayType.setText("已完成");
                }else if ("40".equals(detailsBean.getOrderStatus())){
                    tvPayType.setText("退款中");
                }else if ("4".equals(detailsBean.getOrderStatus())|| "8".equals(detailsBean.getOrderStatus())||
                        "12".equals(detailsBean.getOrderStatus())){
                    tvPayType.setText("已取消");
                }else {
                    // A status outside every group hides the whole state row rather than showing
                    // an empty value.
                    llState.setVisibility(View.GONE);
                }
            }
            payMoney = detailsBean.getPayPrice();
            // Concatenating the double uses Java's default formatting, so 12.5 shows as ¥12.5 and
            // 12 shows as ¥12.0.
            tvMoney.setText("¥" + payMoney);
            if (!TextUtils.isEmpty(detailsBean.getUserAddress())){
                tvAddress.setText(detailsBean.getUserAddress());
            }

            // Products are appended, not replaced; a null or empty product list leaves both the
            // list and the adapter untouched.
            if (detailsBean.getProducts() != null && detailsBean.getProducts().size() > 0){
                mList.addAll(detailsBean.getProducts());
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_phone:
                // The dialog text and the dial URI both use the phone stored by setData, and
                // nothing is dialed until the user commits.
                new ContentDialog(getActivity(), "拨打商家电话：" + businessPhone, new ContentDialog.MyCallBack(){
                    @Override
                    public void onCommit() {
                        // ACTION_DIAL opens the dialer with the number, so it needs no
                        // CALL_PHONE permission at runtime.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + businessPhone));
                        startActivity(intent);
                    }
                }).show();
                break;
        }
    }
}
