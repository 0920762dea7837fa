/*
 * Drop-down popup offering three fixed sort choices in a grid, sized and positioned like the
 * address popup. A tap highlights the choice, reports its position and label to
 * OnSortPopCheckedListener and closes the popup. A tap on the shaded area calls the listener's
 * dismiss instead of closing the popup directly, so the caller decides what happens then.
 */
package com.zhy.user.ui.home.repair.dialog;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.zhy.user.R;
import com.zhy.user.framework.utils.DensityUtil;
import com.zhy.user.framework.widget.NoSlidingGridView;
import com.zhy.user.ui.home.repair.bean.HoriListBean;

import java.util.ArrayList;
import java.util.List;

public class SortPop extends PopupWindow implements AdapterView.OnItemClickListener{
    public List<HoriListBean> horiList = null;
    private RelativeLayout pop_content;
    private NoSlidingGridView pop_list;
    private View out_view;
    private Activity ct;
    private SortPopAdapter mAdapter;
    private OnSortPopCheckedListener mListener;

    public SortPop(Activity context, OnSortPopCheckedListener l) {
        ct = context;
        mListener =l;
        View contentView = View.inflate(context, R.layout.pop_sort,null);
        setContentView(contentView);
        // Same sizing as the address popup: screen height minus the dip2px(92) result and the
        // status bar height.
        int height = DensityUtil.getScreenHeight(context) - DensityUtil.dip2px(context,92) - DensityUtil.getStatusBarHeight(context);
        setHeight(height);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setAnimationStyle(R.style.pop_anim_scale_top);
        setOutsideTouchable(true);
        setFocusable(true);
        initView(contentView);
    }

    private void initView(View view){
        pop_list = view.findViewById(R.id.city_list);
        pop_content = view.findViewById(R.id.pop_content);
        out_view = view.findViewById(R.id.out_view);
        out_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the listener is asked to close; if it is null or does nothing, the popup
                // stays open.
                if(mListener != null)
                    mListener.dismiss();
            }
        });
        // The list is built once per popup, so the reported position is fixed: 0 for "接单最多", 1 for
        // "距离最近" and 2 for "评价最高".
        horiList = new ArrayList<>();
        horiList.add(new HoriListBean("接单最多",1));
        horiList.add(new HoriListBean("距离最近",1));
        horiList.add(new HoriListBean("评价最高",1));

        mAdapter = new SortPopAdapter(ct);
        mAdapter.setItemList(horiList);
        pop_list.setAdapter(mAdapter);
        pop_list.setOnItemClickListener(this);

    }

    /**
     * 重写父类方法，适配android7.0版本
     */
    @Override
    public void showAsDropDown(View anchor) {
        // Toggles like the address popup, with the same placement from window coordinates on API
        // level 24.
        if (this.isShowing()) {
            dismiss();
        } else {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
                int[] location = new int[2];
                anchor.getLocationInWindow(location);
                showAtLocation(anchor, Gravity.NO_GRAVITY, 0,
                        location[1] + anchor.getHeight() +0);
            } else {
                super.showAsDropDown(anchor);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter keeps the chosen bean after dismiss, so the last choice is still highlighted
        // the next time the popup is shown.
        mAdapter.setHoriListBean(horiList.get(position));
        mAdapter.notifyDataSetChanged();
        if(mListener != null)
            mListener.onChecked(position,horiList.get(position).name);
        dismiss();
    }

    public interface OnSortPopCheckedListener{
        void onChecked(int position,String typeName);
        void dismiss();
    }
}
