/*
 * A popup menu built from dialog_service_people that offers a share entry and a collect/uncollect
 * entry. Each entry forwards to the caller's OnClickListener and then closes the popup. The share
 * handler is wired in the constructor, but the collect handler is wired only by setCollect, so
 * setCollect must be called before the collect entry responds. show drops the popup below an
 * anchor view, shifted to the right.
 */
package com.zhy.user.framework.widget.dialog;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.utils.DensityUtil;
import com.zhy.user.ui.auth.bean.address.CityBean;

import java.util.List;

public class MorePop extends PopupWindow {
    private TextView share_tv;
    private TextView collect_tv;
    private List<CityBean> proList;
    private OnClickListener clickListener;
    private Activity ct;

    public MorePop(Activity context, OnClickListener clickListener) {
        super(context);
        this.ct = context;
        this.clickListener = clickListener;
        View contentView = View.inflate(context, R.layout.dialog_service_people, null);
        setContentView(contentView);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new BitmapDrawable());
        setAnimationStyle(R.style.pop_anim_scale_top);
        initView(contentView);
    }

    private void initView(View view) {
        share_tv = (TextView) view.findViewById(R.id.share_tv);
        collect_tv = (TextView) view.findViewById(R.id.collect_tv);
        share_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // clickListener is used without a null check, so a null listener makes tapping
                // share throw.
                clickListener.share();
                dismiss();
            }
        });
    }

    public void setCollect(final String isCollect) {
        // The value "y" means the item is already collected: the entry then reads "取消收藏" and a tap
        // requests collect(false). Any other value, including null, shows "收藏" and requests
        // collect(true).
        if ("y".equals(isCollect)) {
            collect_tv.setText("取消收藏");
        } else {
            collect_tv.setText("收藏");
        }
        // Each call replaces the earlier listener, so calling setCollect again after the state
        // changes keeps the label and the requested action in step.
        collect_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("y".equals(isCollect)) {
                    clickListener.collect(false);
                } else {
                    clickListener.collect(true);
                }
                dismiss();
            }
        });
    }

    public void show(View view) {
        // The x offset is measured from the anchor's left edge: the screen width minus 100dp,
        // which pushes the popup toward the right side of the screen.
        showAsDropDown(view, DensityUtil.getScreenWidth(ct) - DensityUtil.dip2px(ct, 100), 0);
    }


    public interface OnClickListener {
        void collect(boolean isCollect);

        void share();
    }
}
