/*
 * Finds a child by id in a row and memoises it in a SparseArray kept as the row's tag, so later
 * calls for the same row and id skip findViewById; the row's tag must hold nothing else.
 */
package com.zhy.user.framework.widget;

import android.util.SparseArray;
import android.view.View;

/**
 * 适配器通用 ViewHolder：子控件缓存在 convertView 的 tag 里
 */
public class ViewHolder {

    @SuppressWarnings("unchecked")
    public static <T extends View> T get(View view, int id) {
        SparseArray<View> holder = (SparseArray<View>) view.getTag();
        if (holder == null) {
            holder = new SparseArray<>();
            view.setTag(holder);
        }
        View child = holder.get(id);
        if (child == null) {
            child = view.findViewById(id);
            holder.put(id, child);
        }
        return (T) child;
    }
}
