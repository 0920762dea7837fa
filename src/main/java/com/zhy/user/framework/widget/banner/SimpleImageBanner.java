/*
 * Supplies the pages and titles for an image carousel whose entries are DiBean records held in the
 * base banner's mDatas list. Each page is inflated from a layout and shows the record's carousel
 * image through GlideUtils. When the image URL is empty, the page shows a solid color drawable
 * instead. A tap on the image reports its position to an optional onClik listener. The title for
 * the current page is the record's carousel type.
 */
package com.zhy.user.framework.widget.banner;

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
import com.zhy.user.ui.main.bean.DiBean;

public class SimpleImageBanner extends BaseIndicatorBanner<DiBean, SimpleImageBanner> {

    /**
     * Receives the page position on image taps; while null, taps do nothing. It is public, so it
     * can be set directly or through setOnClik.
     */
    public onClik onClik;

    public SimpleImageBanner.onClik getOnClik() {
        return onClik;
    }

    public void setOnClik(SimpleImageBanner.onClik onClik) {
        this.onClik = onClik;
    }

    public ColorDrawable getColorDrawable() {
        return colorDrawable;
    }

    public void setColorDrawable(ColorDrawable colorDrawable) {
        this.colorDrawable = colorDrawable;
    }

    /**
     * Placeholder for items without an image URL. onCreateItemView reads this field when it builds
     * each view, so setColorDrawable only affects pages created afterwards.
     */
    private ColorDrawable colorDrawable =new ColorDrawable(Color.parseColor("#555555"));

    public SimpleImageBanner(Context context) {
        this(context, null, 0);
    }

    public SimpleImageBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleImageBanner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onTitleSlect(TextView tv, final int position) {
        // position indexes mDatas directly, so it must lie within the base banner's data list.
        DiBean item = mDatas.get(position);
        tv.setText(item.getCarouselType());
    }

    @Override
    public View onCreateItemView(final int position) {
        View inflate = View.inflate(mContext, R.layout.adapter_simple_image, null);
        ImageView iv = ViewFindUtils.find(inflate, R.id.iv);
        DiBean item = mDatas.get(position);
        String imgUrl = item.getCarouselImage();
        // TextUtils.isEmpty is true for both null and "", so either case shows the placeholder and
        // skips the Glide load.
        if(!TextUtils.isEmpty(imgUrl)) {
            GlideUtils.load(mContext,imgUrl, iv);
        }else{
            iv.setImageDrawable(colorDrawable);
        }

        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read at click time, so a listener set after the page was built
                // still receives its clicks.
                if (onClik!=null){
                    onClik.click(position);
                }
            }
        });
        return inflate;
    }

    public interface onClik{
        void click(int pos);
    }
}
