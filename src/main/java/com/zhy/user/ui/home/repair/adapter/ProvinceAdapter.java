/*
 * Binds ProvinceBean rows into pop_city_item views, showing each province name and pressing the
 * row at the chosen index while the type is PROVINCE. It also overrides the row count so a missing
 * item list shows no rows.
 */
package com.zhy.user.ui.home.repair.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.adapter.MyBaseAdapter;
import com.zhy.user.framework.widget.ViewHolder;
import com.zhy.user.ui.auth.bean.address.ProvinceBean;

public class ProvinceAdapter extends MyBaseAdapter<ProvinceBean> {
    public final static int PROVINCE = 0;

    /**
     * Starts at PROVINCE, so highlighting is on until setType passes another value.
     */
    private int mType = PROVINCE;
    private int mChoosePosition = 0;


    public ProvinceAdapter(Context context) {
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
        if (convertView == null)
            convertView = View.inflate(ct, R.layout.pop_city_item, null);
        TextView tv_name = ViewHolder.get(convertView, R.id.tv_name);
        // Pressed state is reset on every bind because recycled rows keep it; with index 0 and
        // type 0, only the first row is pressed.
        if (position == mChoosePosition && mType == PROVINCE)
            tv_name.setPressed(true);
        else tv_name.setPressed(false);
        tv_name.setText(getItemList().get(position).getProvinceName());

        return convertView;
    }


    /**
     * Overrides the count so a null item list yields 0 rows.
     */
    @Override
    public int getCount() {
        return getItemList() != null ? getItemList().size() : 0;
    }

}
