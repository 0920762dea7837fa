/*
 * Drop-down popup that lists the given strings through MorePopAdapter and forwards item clicks to
 * the caller's listener. The constructor inflates the layout, sizes the window to its content,
 * sets the background and top scale animation, and then builds the list. The two show methods
 * differ only in the offsets they apply from the anchor.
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
import com.zhy.user.ui.home.market.adapter.MorePopAdapter;

public class ShowMorePop extends PopupWindow {

    private Activity mActivity;
    private NoSlidingListView lvMore;
    private MorePopAdapter mAdapter;

    private String[] strings;
    private AdapterView.OnItemClickListener itemClickListener;

    public ShowMorePop(Activity context,String[] strings, AdapterView.OnItemClickListener itemClickListener) {
        super(context);
        this.mActivity = context;
        this.strings = strings;
        this.itemClickListener = itemClickListener;
        View contentView = View.inflate(context, R.layout.dialog_shopcar_more, null);
        setContentView(contentView);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new BitmapDrawable());
        setAnimationStyle(R.style.pop_anim_scale_top);
        initView(contentView);
    }

    private void initView(View view) {
        lvMore = (NoSlidingListView) view.findViewById(R.id.lv_more);
        initAdapter();
    }

    /**
     * Public, so calling it again builds a new adapter from the same strings array; the positions
     * given to the click listener index that array.
     */
    public void initAdapter(){
        mAdapter = new MorePopAdapter(mActivity,strings);
        lvMore.setAdapter(mAdapter);
        lvMore.setOnItemClickListener(itemClickListener);
    }

    public void show(View view){
        // The x offset from the anchor's left edge is the screen width minus the pixel value of
        // 100dp, and the y offset lifts the popup 15dp up over the anchor.
        showAsDropDown(view,DensityUtil.getScreenWidth(mActivity)-DensityUtil.dip2px(mActivity,100),-DensityUtil.dip2px(mActivity,15));
    }

    public void showTribunePost(View view){
        // Same placement rule as show, but with 80dp taken from the screen width and a 5dp lift.
        showAsDropDown(view,DensityUtil.getScreenWidth(mActivity)-DensityUtil.dip2px(mActivity,80),-DensityUtil.dip2px(mActivity,5));
    }
}
