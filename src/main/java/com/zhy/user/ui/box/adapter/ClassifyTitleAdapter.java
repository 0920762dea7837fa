/*
 * A generic list adapter for a column of single-line group titles; subclasses only say how to read
 * a bean's title and how to read or write its checked flag. setSelectItem rewrites the flags
 * across the whole list, and getView colours each row from its flag. A caller changing the
 * selection must therefore ask the list to redraw, for example with notifyDataSetChanged, before
 * the colours change.
 */
package com.zhy.user.ui.box.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zhy.user.R;

import java.util.List;

/**
 * A left column of groups; the checked group is highlighted.
 */
public abstract class ClassifyTitleAdapter<T> extends BaseAdapter {

    private Context mContext;
    /**
     * Held by reference, not copied, so changes the caller makes to this list appear on the next
     * redraw.
     */
    private List<T> mList;

    public ClassifyTitleAdapter(Context context, List<T> list) {
        mContext = context;
        mList = list;
    }

    protected abstract String name(T bean);

    protected abstract boolean isCheck(T bean);

    protected abstract void setCheck(T bean, boolean check);

    /**
     * Checks the group at position and unchecks every other one.
     */
    public void setSelectItem(int position) {
        // A position outside the list leaves every group unchecked, so passing -1 clears the
        // selection.
        for (int i = 0; i < mList.size(); i++) {
            setCheck(mList.get(i), i == position);
        }
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_service_left, null);
        }
        // The root of item_service_left must itself be a TextView, because the row view is cast to
        // one directly.
        TextView tvName = (TextView) convertView;
        T bean = mList.get(position);
        tvName.setText(name(bean));
        // Both branches set background and text colour. A recycled row may still carry the
        // previous row's highlight, so each branch must overwrite it.
        if (isCheck(bean)) {
            tvName.setBackgroundColor(mContext.getResources().getColor(R.color.bg_gray));
            tvName.setTextColor(mContext.getResources().getColor(R.color.title_color));
        } else {
            tvName.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            tvName.setTextColor(mContext.getResources().getColor(R.color.text_dark));
        }
        return convertView;
    }
}
