/*
 * Fills each row of a list of plain strings with the item_pharmacy layout, reusing recycled rows
 * through a ViewHolder kept in the view's tag. Only the name comes from the item; the avatar,
 * description and address are set the same way on every row, whatever its position.
 */
package com.zhy.user.ui.home.pharmacy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.adapter.MyBaseAdapter;
import com.zhy.user.framework.utils.GlideUtils;

public class PharmacyAdapter extends MyBaseAdapter<String> {

    public PharmacyAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no recycled row to reuse, so one is inflated and its
        // child lookups are cached in a holder on the tag; recycled rows then skip findViewById.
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
     * Holds the four child views of one row, found once when that row is inflated and reused for
     * every later item bound to it.
     */
    class ViewHolder {
        public View rootView;
        public ImageView ivAvatar;
        public TextView tvName;
        public TextView tvDescribe;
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
