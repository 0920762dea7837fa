/*
 * Image carousel on BaseIndicatorBanner with String items: each page is a new center-cropped
 * ImageView whose picture GlideUtils loads from the item at that position, and the title callback
 * is empty, so no caption is set.
 */
package com.zhy.user.framework.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.banner.widget.Banner.BaseIndicatorBanner;
import com.zhy.user.framework.utils.GlideUtils;

/**
 * 图片轮播：每页显示一个图片地址
 */
public class CommBanner extends BaseIndicatorBanner<String, CommBanner> {

    public CommBanner(Context context) {
        this(context, null);
    }

    public CommBanner(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public void onTitleSlect(TextView tv, int position) {
    }

    @Override
    public View onCreateItemView(int position) {
        ImageView iv = new ImageView(mContext);
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideUtils.load(mContext, mDatas.get(position), iv);
        return iv;
    }
}
