/*
 * Banner of market home carousel items built on BaseIndicatorBanner. The base class holds the item
 * list in mDatas and calls back per position for the title and the page view. Each page loads the
 * item's carousel image through GlideUtils, or falls back to a flat dark grey drawable. The title
 * shows the item's carousel HTML string as plain text.
 */
package com.zhy.user.framework.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.banner.widget.Banner.BaseIndicatorBanner;
import com.zhy.user.R;
import com.zhy.user.framework.utils.GlideUtils;
import com.zhy.user.framework.utils.ViewFindUtils;
import com.zhy.user.ui.home.market.bean.MarketHomeResponse;

public class Sm_SimpleImageBanner extends BaseIndicatorBanner<MarketHomeResponse.BannerBean, Sm_SimpleImageBanner> {

    private ColorDrawable colorDrawable;

    public Sm_SimpleImageBanner(Context context) {
        // Both short constructors chain to the three-argument one, so colorDrawable is always
        // created.
        this(context, null, 0);
    }

    public Sm_SimpleImageBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Sm_SimpleImageBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // This one drawable is shared by every page whose item has no image URL.
        colorDrawable = new ColorDrawable(Color.parseColor("#555555"));
    }

    @Override
    public void onTitleSlect(TextView tv, int position) {
        MarketHomeResponse.BannerBean item = mDatas.get(position);
        String des = item.getCarouselHtml();
        tv.setText(des);
    }

    @Override
    public View onCreateItemView(int position) {
        View inflate = View.inflate(mContext, R.layout.adapter_simple_image, null);
        ImageView iv = ViewFindUtils.find(inflate, R.id.iv);

        MarketHomeResponse.BannerBean item = mDatas.get(position);
        // FIT_XY stretches the image to fill the view without keeping its aspect ratio.
        iv.setScaleType(ImageView.ScaleType.FIT_XY);

        String imgUrl = item.getCarouselImage();
        if (!TextUtils.isEmpty(imgUrl)) {
            GlideUtils.load(getContext(), imgUrl, iv);
        } else {
            iv.setImageDrawable(colorDrawable);
        }

        return inflate;
    }
}
