/*
 * Grid adapter for the sort popup that shows each HoriListBean's name centred. The row whose bean
 * equals the held selection gets the blue-line background and blue text; every other row gets
 * black text on the unselected background.
 */
package com.zhy.user.ui.home.repair.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.adapter.MyBaseAdapter;
import com.zhy.user.framework.widget.ViewHolder;
import com.zhy.user.ui.home.repair.bean.HoriListBean;

public class SortPopAdapter extends MyBaseAdapter<HoriListBean> {
    /**
     * Starts as a new empty bean, so before setHoriListBean is called the highlight depends on how
     * HoriListBean.equals compares an empty bean with the list items.
     */
    HoriListBean horiListBean = new HoriListBean();
    public SortPopAdapter(Context context) {
        super(context);
    }

    public HoriListBean getHoriListBean() {
        return horiListBean;
    }

    public void setHoriListBean(HoriListBean horiListBean) {
        this.horiListBean = horiListBean;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A row view is inflated only when no recycled view is supplied.
        if (convertView == null) {
            convertView = View.inflate(ct, R.layout.pop_sort_item, null);
        }
        TextView city_name = (TextView) ViewHolder.get(convertView, R.id.city_name);
        city_name.setGravity(Gravity.CENTER);
        String name = getItemList().get(position).getName();
        city_name.setText(name);
        try {
            // Both branches set the background and the text color because a recycled view keeps
            // the style of the row it last showed.
            if (getHoriListBean().equals(getItemList().get(position))) {

                city_name.setBackgroundResource(R.mipmap.blue_line_btn);
                city_name.setTextColor(ct.getResources().getColor(R.color.blue));

            } else {

                city_name.setBackgroundResource(R.mipmap.week_unselect_bg);
                city_name.setTextColor(ct.getResources().getColor(R.color.black));

            }
        } catch (Exception e) {
            // Any exception during the comparison falls back to the unselected style, so the row
            // still renders.
            e.printStackTrace();
            city_name.setBackgroundResource(R.mipmap.week_unselect_bg);
            city_name.setTextColor(ct.getResources().getColor(R.color.black));
        }

        return convertView;
    }
}
