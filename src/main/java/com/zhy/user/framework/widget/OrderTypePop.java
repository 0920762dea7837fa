package com.zhy.user.framework.widget;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.widget.dialog.BasePopup;

/**
 * 我的订单：切换订单类型（"1" 维修、"2" 商品、"3" 停车），当前类型高亮，roType 原样带回
 */
public class OrderTypePop extends BasePopup implements View.OnClickListener {
    private static final int[] IDS = {R.id.tv_repair_order, R.id.tv_product_order, R.id.tv_park_order};
    private String orderType;
    private final String roType;
    private OnSortPopCheckedListener listener;

    public OrderTypePop(Activity activity, String orderType, String roType) {
        super(activity, R.layout.pop_order_type);
        this.orderType = orderType;
        this.roType = roType;
        for (int id : IDS) {
            contentView.findViewById(id).setOnClickListener(this);
        }
        showChecked();
    }

    public void setOnCheckedListener(OnSortPopCheckedListener listener) {
        this.listener = listener;
    }

    private void showChecked() {
        for (int i = 0; i < IDS.length; i++) {
            int color = String.valueOf(i + 1).equals(orderType) ? R.color.title_color : R.color.text_dark;
            ((TextView) contentView.findViewById(IDS[i])).setTextColor(activity.getResources().getColor(color));
        }
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < IDS.length; i++) {
            if (IDS[i] == v.getId()) {
                orderType = String.valueOf(i + 1);
            }
        }
        showChecked();
        dismiss();
        if (listener != null) {
            listener.onShopItem(orderType, roType);
        }
    }

    public interface OnSortPopCheckedListener {
        void onShopItem(String orderType, String roType);
    }
}
