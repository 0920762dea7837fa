/*
 * Binds CityBean rows into pop_city_item views, showing each city name and pressing the row at the
 * chosen index. The chosen index and the type come from setters, and highlighting happens only
 * while the type equals PROVINCE.
 */
package com.zhy.user.ui.home.repair.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.adapter.MyBaseAdapter;
import com.zhy.user.framework.widget.ViewHolder;
import com.zhy.user.ui.auth.bean.address.CityBean;

public class CityAdapter extends MyBaseAdapter<CityBean> {

    public final static int PROVINCE = 0;

    /**
     * Starts at PROVINCE, so the chosen row is highlighted unless setType changes it.
     */
    private int mType = PROVINCE;
    private int mParentPosition = 0;
    private int mChoosePosition = 0;

    public CityAdapter(Context context) {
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
        // The pressed state is set either way so recycled rows drop a highlight they showed
        // before; a type other than 0 leaves every row unpressed.
        if (position == mChoosePosition && mType == PROVINCE)
            tv_name.setPressed(true);
        else tv_name.setPressed(false);
        tv_name.setText(getItemList().get(position).getCityName());

        return convertView;
    }
}
