/*
 * Binds life service entries to adapter rows showing an icon resource and a name. The two child
 * views are looked up only when a row is first inflated, then cached in a ViewHolder kept in the
 * row's tag.
 */
package com.zhy.user.ui.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.adapter.MyBaseAdapter;
import com.zhy.user.ui.main.bean.LifeServiceBean;

public class LifeServiceAdapter extends MyBaseAdapter<LifeServiceBean> {
    public LifeServiceAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(ct, R.layout.item_mine_category, null);
            holder = new ViewHolder();
            holder.image = (ImageView) convertView.findViewById(R.id.tab1_item_category_iv);
            holder.name = (TextView) convertView.findViewById(R.id.tab1_item_category_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        LifeServiceBean mMenuModel = getItemList().get(position);

        holder.image.setImageResource(mMenuModel.res);
        holder.name.setText(mMenuModel.name);
        return convertView;
    }

    /**
     * Static, so holders keep no reference to the adapter; its fields are filled once per inflated
     * row and read on every rebind.
     */
    public static class ViewHolder {
        ImageView image;
        TextView name;
    }
}
