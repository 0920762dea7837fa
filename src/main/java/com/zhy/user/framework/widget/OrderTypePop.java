/*
 * A popup of five rows: three order types and two repair sub-types. Clicking a row updates
 * orderType and roType, recolours the rows, closes the popup and passes both values to the
 * listener.
 */
package com.zhy.user.framework.widget;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.widget.dialog.BasePopup;

/**
 * 我的订单：切换订单类型（"1" 维修、"2" 商品、"3" 停车）或维修订单的报修类型 roType（"1" 家庭、"2" 公共），
 * 当前选择高亮
 */
public class OrderTypePop extends BasePopup implements View.OnClickListener {
    /**
     * Order matters: indexes 0–2 map to orderType "1"–"3", and indexes 3–4 map to roType "1"–"2"
     * under orderType "1".
     */
    private static final int[] IDS = {R.id.tv_repair_order, R.id.tv_product_order, R.id.tv_park_order,
            R.id.tv_family_repair, R.id.tv_public_repair};
    private String orderType;
    private String roType;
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
            // The repair row lights for any roType; with orderType "1" and roType "2", both
            // tv_repair_order and tv_public_repair are highlighted.
            boolean checked = i < 3 ? String.valueOf(i + 1).equals(orderType)
                    : "1".equals(orderType) && String.valueOf(i - 2).equals(roType);
            int color = checked ? R.color.title_color : R.color.text_dark;
            ((TextView) contentView.findViewById(IDS[i])).setTextColor(activity.getResources().getColor(color));
        }
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < IDS.length; i++) {
            if (IDS[i] == v.getId()) {
                // The last two rows are repair orders of a roType.
                orderType = i < 3 ? String.valueOf(i + 1) : "1";
                // Index 3 gives roType "1"; choosing an order-type row keeps the previous roType.
                roType = i < 3 ? roType : String.valueOf(i - 2);
            }
        }
        showChecked();
        dismiss();
        // Called after dismiss; a click on a view not in IDS still reports the unchanged values.
        if (listener != null) {
            listener.onShopItem(orderType, roType);
        }
    }

    public interface OnSortPopCheckedListener {
        void onShopItem(String orderType, String roType);
    }
}
