/*
 * Lists report reasons, each with a tick image drawn from the bean's check flag. Row taps go to an
 * optional callback with the position and the bean's flag as it stands at the moment of the tap.
 * The adapter never flips the flag itself, so the tick changes only after the bean changes and the
 * list is redrawn.
 */
package com.zhy.user.ui.circle.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.adapter.MyBaseAdapter;
import com.zhy.user.ui.circle.bean.ReportTypeBean;

/**
 * Report types, several may be ticked; a tap reports the position and its current state.
 */
public class ReportTypeAdapter extends MyBaseAdapter<ReportTypeBean> {

    private MyCallback callback;

    public ReportTypeAdapter(Context context) {
        super(context);
    }

    public void setMyCallback(MyCallback callback) {
        this.callback = callback;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.item_check_text, null);
        }
        // Final so the click handler can read it; isCheck is read when the tap happens, not when
        // the row was bound.
        final ReportTypeBean bean = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(bean.getName());
        ((ImageView) convertView.findViewById(R.id.iv_check)).setImageResource(
                bean.isCheck() ? R.mipmap.select_checkbox : R.mipmap.unselect_checkbox);
        // Set on the whole row on each bind, so recycled rows report their current position and
        // bean.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.cb(position, bean.isCheck());
                }
            }
        });
        return convertView;
    }

    /**
     * isCheck is the state before the caller acts, for example false for an unticked reason the
     * user now wants to tick.
     */
    public interface MyCallback {
        void cb(int pos, boolean isCheck);
    }
}
