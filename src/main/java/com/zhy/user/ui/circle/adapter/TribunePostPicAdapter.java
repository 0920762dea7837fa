/*
 * Shows a post's picture URLs as square cells of one fixed size, each loaded through GlideUtils.
 * Empty entries keep their cell's space but draw nothing and are disabled, so they can pad out a
 * row of the grid.
 */
package com.zhy.user.ui.circle.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zhy.user.R;
import com.zhy.user.framework.adapter.MyBaseAdapter;
import com.zhy.user.framework.utils.DensityUtil;
import com.zhy.user.framework.utils.GlideUtils;

/**
 * The image grid of a post, three per row. An empty url is a blank spacer cell that cannot be tapped.
 */
public class TribunePostPicAdapter extends MyBaseAdapter<String> {

    /**
     * Side of each square cell in pixels, computed once at construction.
     */
    private int width;

    public TribunePostPicAdapter(Context context) {
        super(context);
        // Screen width minus 100dp, split in three. For example, a 1080px screen with dip2px
        // giving 300 yields (1080 - 300) / 3 = 260px per side; integer division drops any
        // remainder.
        width = (DensityUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 100)) / 3;
    }

    @Override
    public boolean isEnabled(int position) {
        // A disabled position does not fire the AdapterView's item click, so spacer cells ignore
        // taps.
        return !TextUtils.isEmpty(getItem(position));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.item_dymaic_pic, null);
        }
        ImageView ivIcon = (ImageView) convertView.findViewById(R.id.iv_icon);
        // The size is forced on every bind, so each cell is width by width whatever the layout's
        // own dimensions are.
        ViewGroup.LayoutParams para = ivIcon.getLayoutParams();
        para.width = width;
        para.height = width;
        ivIcon.setLayoutParams(para);
        String url = getItem(position);
        if (TextUtils.isEmpty(url)) {
            // INVISIBLE rather than GONE keeps the square's space, which is what lets an empty
            // entry hold the grid's alignment.
            ivIcon.setVisibility(View.INVISIBLE);
        } else {
            ivIcon.setVisibility(View.VISIBLE);
            GlideUtils.load(getContext(), url, ivIcon);
        }
        return convertView;
    }
}
