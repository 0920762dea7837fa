/*
 * Drop-down popup half the screen wide that lists the given strings through MoreTypeAdapter and
 * passes item clicks to the caller's listener. The constructor inflates the layout, fixes the
 * width, sets background and animation, and then fills the list. showDate and showType differ only
 * in the horizontal offset from the anchor.
 */
package com.zhy.user.framework.widget.dialog;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.zhy.user.R;
import com.zhy.user.framework.utils.DensityUtil;
import com.zhy.user.framework.widget.NoSlidingListView;
import com.zhy.user.ui.home.payment.adapter.MoreTypeAdapter;

public class ShowTypePop extends PopupWindow {

    private Activity mActivity;
    private NoSlidingListView lvMore;
    private MoreTypeAdapter mAdapter;

    private String[] strings;
    private AdapterView.OnItemClickListener itemClickListener;

    public ShowTypePop(Activity context, String[] strings, AdapterView.OnItemClickListener itemClickListener) {
        super(context);
        this.mActivity = context;
        this.strings = strings;
        this.itemClickListener = itemClickListener;
        View contentView = View.inflate(context, R.layout.dialog_cost_details_more, null);
        setContentView(contentView);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Half of DensityUtil.getScreenWidth, so a width of 1080 gives 540; the height follows the
        // content.
        setWidth(DensityUtil.getScreenWidth(context)/2);
        setBackgroundDrawable(new BitmapDrawable());
        setAnimationStyle(R.style.pop_anim_scale_top);
        initView(contentView);
    }

    private void initView(View view) {
        lvMore = (NoSlidingListView) view.findViewById(R.id.lv_more);
        initAdapter();
    }

    /**
     * Can be called again to build a fresh adapter over the same strings array, whose indices
     * match the positions the listener receives.
     */
    public void initAdapter(){
        mAdapter = new MoreTypeAdapter(mActivity, strings);
        lvMore.setAdapter(mAdapter);
        lvMore.setOnItemClickListener(itemClickListener);
    }

    public void showDate(View view){
        // No offsets, so the popup opens directly below the anchor, aligned with its left edge.
        showAsDropDown(view);
    }

    public void showType(View view){
        // Moves the popup right by the screen width minus the pixel value of 100dp, with no
        // vertical offset.
        showAsDropDown(view,DensityUtil.getScreenWidth(mActivity)-DensityUtil.dip2px(mActivity,100),0);
    }

}
