/*
 * Pager adapter that serves fragments from a list supplied by the caller, treating a null or empty
 * list as zero pages. refreshData swaps in a new list and removeAllView empties the current one,
 * and both then tell the pager to rebuild its pages.
 */
package com.zhy.user.framework.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * 功能 : FragmentStatePagerAdapter适配器
 */
public class MyFragmentStatePagerAdapter extends FragmentStatePagerAdapter {
    private Context mContext;
    /**
     * 代表着要传进来的Fragment页面
     */
    private List<Fragment> mList;

    public MyFragmentStatePagerAdapter(Context context, List<Fragment> list, FragmentManager fm) {
        super(fm);
        this.mContext = context;
        // The list is held by reference, so changes the caller makes to it are not announced until
        // notifyDataSetChanged runs.
        this.mList = list;
    }

    public void refreshData(List<Fragment> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // Returns null only for a null or empty list; otherwise the position is passed straight to
        // List.get.
        return mList == null || mList.size() == 0 ? null : mList.get(position);
    }

    @Override
    public int getCount() {
        return mList == null || mList.size() == 0 ? 0 : mList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return super.getPageTitle(position);
    }

    public void removeAllView() {
        if (mList != null && mList.size() != 0) {
            // Clears the list object itself, so the caller's own list is emptied too.
            mList.clear();
        }
        notifyDataSetChanged();
    }
}
