/*
 * Home-page banner built on the FlycoBanner indicator base class. For each position it inflates an
 * image page from the base class's data list, then loads the entry's image URL or shows a flat
 * grey fill. Clicks are reported to a single listener. The title callback writes that same image
 * URL into the title view. The listener may be set before or after pages are created, because each
 * click handler reads the field only at click time.
 */
package com.zhy.user.ui.home.market.widget;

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
import com.zhy.user.ui.home.market.bean.HomeBannerBean;

public class MarketHomeBanner extends BaseIndicatorBanner<HomeBannerBean, MarketHomeBanner> {
    /**
     * Shared placeholder for entries without an image URL; this one drawable is reused by every
     * such page.
     */
    private ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor("#555555"));
    private MyOnClickListener mListener;

    public MarketHomeBanner(Context context) {
        this(context, null, 0);
    }

    public MarketHomeBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarketHomeBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onTitleSlect(TextView tv, int position) {
        HomeBannerBean item = mDatas.get(position);
        tv.setText(item.getPbImgUrl());
    }

    @Override
    public View onCreateItemView(int position) {
        View inflate = View.inflate(mContext, R.layout.adapter_simple_image, null);
        ImageView iv = ViewFindUtils.find(inflate, R.id.iv);
        // Final so the click handler below can capture it; each page's click reports its own
        // entry's type and href data.
        final HomeBannerBean item = mDatas.get(position);
        iv.setScaleType(ImageView.ScaleType.FIT_XY);
        String pbImgUrl = item.getPbImgUrl();
        // TextUtils.isEmpty treats null and empty alike, so both fall back to the grey drawable
        // instead of a Glide load.
        if (!TextUtils.isEmpty(pbImgUrl)) {
            GlideUtils.load(getContext(), pbImgUrl, iv);
        } else {
            iv.setImageDrawable(colorDrawable);
        }
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks made before a listener is set are dropped.
                if (mListener != null) {
                    mListener.onClick(item.getPbType(), item.getPbHrefData());
                }
            }
        });
        return inflate;
    }

    /**
     * Overloads View.setOnClickListener with a different parameter type rather than overriding it;
     * only the image handlers above call this listener.
     */
    public void setOnClickListener(MyOnClickListener listener) {
        this.mListener = listener;
    }

    public interface MyOnClickListener {
        void onClick(String type, String data);
    }
}
