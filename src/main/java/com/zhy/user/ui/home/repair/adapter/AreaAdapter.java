/*
 * Binds AreaBean rows into pop_city_item views, showing each area name and marking one chosen row
 * as pressed. The caller sets the chosen index and a type through setters and then refreshes the
 * list. Highlighting applies only while the type equals PROVINCE.
 */
package com.zhy.user.ui.home.repair.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.adapter.MyBaseAdapter;
import com.zhy.user.framework.widget.ViewHolder;
import com.zhy.user.ui.auth.bean.address.AreaBean;

public class AreaAdapter extends MyBaseAdapter<AreaBean> {
    public final static int PROVINCE = 0;

    /**
     * Defaults to PROVINCE, so highlighting stays on until setType passes another value.
     */
    private int mType = PROVINCE;
    private int mChoosePosition = 0;

    public AreaAdapter(Context context) {
        super(context);
    }

    public void setType(int type) {
        mType = type;
    }

    public void setChoosePosition(int position) {
        mChoosePosition = position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) convertView = View.inflate(ct, R.layout.pop_city_item, null);

        TextView tv_name = ViewHolder.get(convertView, R.id.tv_name);
        // Both branches set the pressed state because a recycled row may still be pressed from an
        // earlier position; with mChoosePosition 2 and type 0, only row 2 ends pressed.
        if (position == mChoosePosition && mType == PROVINCE)
            tv_name.setPressed(true);
        else tv_name.setPressed(false);
        tv_name.setText(getItemList().get(position).getArea_name());

        return convertView;
    }
}
