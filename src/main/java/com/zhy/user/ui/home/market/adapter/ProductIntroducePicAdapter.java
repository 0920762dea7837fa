/*
 * Binds each URL in a string array to one row's image view through GlideUtils.
 */
package com.zhy.user.ui.home.market.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zhy.user.R;
import com.zhy.user.framework.utils.GlideUtils;

/**
 * The pictures of a product description, one full-width image per row.
 */
public class ProductIntroducePicAdapter extends BaseAdapter {

    private Context mContext;
    private String[] images;

    public ProductIntroducePicAdapter(Context context, String[] images) {
        mContext = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        // Expects a non-null array; an empty one gives no rows.
        return images.length;
    }

    @Override
    public Object getItem(int position) {
        return images[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The layout's root must itself be an ImageView, since the whole row is cast to one
            // below.
            convertView = View.inflate(mContext, R.layout.item_introduce_pic, null);
        }
        // Each bind loads the image for the current position into the possibly recycled view.
        GlideUtils.load(mContext, images[position], (ImageView) convertView);
        return convertView;
    }
}
