/*
 * Fills a grid of fixed tribune tiles, each with an icon loaded from the tribune image URL and its
 * name. Taps on a tile go back to a callback as the tile's position. The callback is optional:
 * until setMyCallback is called, taps do nothing.
 */
package com.zhy.user.ui.circle.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.adapter.MyBaseAdapter;
import com.zhy.user.framework.utils.GlideUtils;
import com.zhy.user.ui.circle.bean.FixedBean;

/**
 * The grid of fixed tribunes on the forum home; a tap reports the position.
 */
public class FixedAdapter extends MyBaseAdapter<FixedBean> {

    /**
     * Set after construction and may stay null, which the click handler checks before calling it.
     */
    private MyCallback callback;

    public FixedAdapter(Context context) {
        super(context);
    }

    public void setMyCallback(MyCallback callback) {
        this.callback = callback;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.item_circle_tribune, null);
        }
        FixedBean bean = getItem(position);
        GlideUtils.loadLoding(getContext(), bean.getTribuneImg(), (ImageView) convertView.findViewById(R.id.iv_icon), R.mipmap.ic_detault_tribune);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(bean.getTribuneName());
        // The listener is replaced on every bind, so a recycled tile reports its current position
        // and not the one it was first built for.
        convertView.findViewById(R.id.ll_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.details(position);
                }
            }
        });
        return convertView;
    }

    /**
     * pos is the adapter position, so the caller looks it up in the same list the adapter holds.
     */
    public interface MyCallback {
        void details(int pos);
    }
}
