/*
 * Adapter that renders each String item as one row of the item_pharmacy layout. Only the name
 * comes from the item; the description text, the address text and the avatar load call are the
 * same for every row.
 */
package com.zhy.user.ui.home.food;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.adapter.MyBaseAdapter;
import com.zhy.user.framework.utils.GlideUtils;

public class RestaurantAdapter extends MyBaseAdapter<String> {

    public RestaurantAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when no recycled view is offered. Its ViewHolder is stored as
        // the tag, so later binds skip the findViewById lookups.
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.item_pharmacy, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String bean = getItem(position);
        GlideUtils.loadLoding(getContext(), "", holder.ivAvatar, R.mipmap.ic_default_avatar_square);
        holder.tvName.setText(bean);
        holder.tvDescribe.setText("药店");
        holder.tvAddress.setText("安立路  265km");

        return convertView;
    }

    /**
     * Caches the four child views of one row, found once for each inflated view.
     */
    class ViewHolder {

        public View rootView;

        //头像
        public ImageView ivAvatar;
        //名字
        public TextView tvName;
        //特色
        public TextView tvDescribe;
        //地址
        public TextView tvAddress;
        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.ivAvatar = (ImageView) rootView.findViewById(R.id.iv_avatar);
            this.tvName = (TextView) rootView.findViewById(R.id.tv_name);
            this.tvDescribe = (TextView) rootView.findViewById(R.id.tv_describe);
            this.tvAddress = (TextView) rootView.findViewById(R.id.tv_address);
        }
    }

}
