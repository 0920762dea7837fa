/*
 * Base list adapter that holds the item list and Context for subclasses, which supply getView;
 * getCount, getItem and getItemId all read the one list set through setItemList.
 */
package com.zhy.user.framework.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * The list is kept by reference: callers change it and then call notifyDataSetChanged.
 */
public abstract class MyBaseAdapter<T> extends BaseAdapter {

    protected Context ct;
    private List<T> itemList;

    public MyBaseAdapter(Context ct) {
        this.ct = ct;
    }

    public Context getContext() {
        return ct;
    }

    public void setItemList(List<T> itemList) {
        this.itemList = itemList;
        notifyDataSetChanged();
    }

    public List<T> getItemList() {
        return itemList;
    }

    @Override
    public int getCount() {
        // Before any setItemList call the list is null, and the adapter shows no rows.
        return itemList == null ? 0 : itemList.size();
    }

    @Override
    public T getItem(int position) {
        return itemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they shift when items move.
        return position;
    }
}
