/*
 * Binds each HomeCategoryBean to a cell of item_mine_category, loading getPcImgUrl into the icon
 * through GlideUtils with a default square image resource, and showing getPcName, or empty text
 * for null, as the label.
 */
package com.zhy.user.ui.home.market.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.adapter.MyBaseAdapter;
import com.zhy.user.framework.utils.GlideUtils;
import com.zhy.user.ui.home.market.bean.HomeCategoryBean;

/**
 * The category grid of the market home: icon and name.
 */
public class SmCategoryAdapter extends MyBaseAdapter<HomeCategoryBean> {

    public SmCategoryAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(ct, R.layout.item_mine_category, null);
        }
        // Both views are looked up on every bind, since no holder is kept; the ids must exist in
        // item_mine_category.
        ImageView ivIcon = (ImageView) convertView.findViewById(R.id.tab1_item_category_iv);
        TextView tvName = (TextView) convertView.findViewById(R.id.tab1_item_category_tv);
        HomeCategoryBean bean = getItem(position);
        GlideUtils.loadLoding(ct, bean.getPcImgUrl(), ivIcon, R.mipmap.ic_detault_square);
        tvName.setText(bean.getPcName() == null ? "" : bean.getPcName());
        return convertView;
    }
}
