/*
 * Shows a product's SKUs as text cells with the selected one in highlight colours. The selection
 * starts at the index given to the constructor; a tap on another cell moves it, redraws every row
 * and passes the tapped SKU to the listener.
 */
package com.zhy.user.ui.home.market.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.adapter.MyBaseAdapter;
import com.zhy.user.ui.home.market.bean.ProductSkusBean;

/**
 * The SKUs of a product; the selected one is highlighted and a tap selects another.
 */
public class ProductTypeAdapter extends MyBaseAdapter<ProductSkusBean> {

    /**
     * Index of the selected row; a value outside the list, such as -1, leaves every row
     * unselected.
     */
    private int currPos;
    private OnSelectListener listener;

    public ProductTypeAdapter(Context context, int currPos, OnSelectListener listener) {
        super(context);
        this.currPos = currPos;
        this.listener = listener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(ct, R.layout.item_product_type, null);
        }
        // The layout root must be the TextView itself.
        TextView tvName = (TextView) convertView;
        final ProductSkusBean bean = getItem(position);
        tvName.setText(bean.getSkuName());
        if (position == currPos) {
            tvName.setBackgroundColor(ct.getResources().getColor(R.color.title_color));
            tvName.setTextColor(ct.getResources().getColor(R.color.white));
        } else {
            tvName.setBackgroundColor(ct.getResources().getColor(R.color.bg_gray));
            tvName.setTextColor(ct.getResources().getColor(R.color.text_dark));
        }
        tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the selected row does nothing; e.g. with currPos 1, tapping row 1 is
                // ignored while tapping row 2 sets currPos to 2, redraws and notifies.
                if (position != currPos) {
                    currPos = position;
                    notifyDataSetChanged();
                    // Called without a null check, so the listener must be non-null.
                    listener.onSelect(bean);
                }
            }
        });
        return convertView;
    }

    public interface OnSelectListener {
        void onSelect(ProductSkusBean skusBean);
    }
}
