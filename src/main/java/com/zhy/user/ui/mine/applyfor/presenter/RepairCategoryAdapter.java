/*
 * Builds one item_check_text row per RepairTypeBean, showing the type name and a box icon taken
 * from the bean's checked flag. The selection lives only in the beans the adapter holds, so a
 * caller reads it back by scanning them for isChecked.
 */
package com.zhy.user.ui.mine.applyfor.presenter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.adapter.MyBaseAdapter;
import com.zhy.user.ui.home.repair.bean.RepairTypeBean;

/**
 * Repair categories to apply for; a tap toggles the bean's checked flag (several may be checked).
 */
public class RepairCategoryAdapter extends MyBaseAdapter<RepairTypeBean> {

    public RepairCategoryAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused as they are; every call resets both the text and the icon, so
        // nothing shows from the row's previous item.
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.item_check_text, null);
        }
        final RepairTypeBean bean = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(bean.getTypeName());
        ((ImageView) convertView.findViewById(R.id.iv_check)).setImageResource(
                bean.isChecked() ? R.mipmap.select_checkbox : R.mipmap.unselect_checkbox);
        // A new listener is set on every call so that it closes over the current bean, replacing
        // the one a recycled row had for its old item.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bean.setChecked(!bean.isChecked());
                notifyDataSetChanged();
            }
        });
        return convertView;
    }
}
