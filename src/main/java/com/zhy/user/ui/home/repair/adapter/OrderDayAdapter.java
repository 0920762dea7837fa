/*
 * Shows a list of time-slot strings as buttons and styles each one by the current date and time.
 * setCurrOrderDate and setCurrOrderTime store state that getView reads on every bind. With a date
 * set, DateUtil.compareDate judges each date-time, and a -1 result grays the slot and removes its
 * click; otherwise the slot equal to the current time is drawn selected. Clicks only report the
 * position through setItemOnClick, so the caller must update the current time and refresh the
 * list.
 */
package com.zhy.user.ui.home.repair.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderDayAdapter extends BaseAdapter {
    public Context context;
    public List<String> list;
    /**
     * Compared with each list item by equals to pick the selected style; null or empty means no
     * slot is selected.
     */
    public String orderTime;
    /**
     * When null or empty, no slot goes through compareDate and every slot stays clickable.
     */
    public String orderDate;

    public setItemOnClick setItemOnClick;

    public String getCurrOrderTime() {
        return orderTime;
    }

    public void setCurrOrderTime(String orderTime) {
        this.orderTime = orderTime;

    }

    public void setCurrOrderDate(String orderDate) {
        this.orderDate = orderDate;

    }

    public OrderDayAdapter.setItemOnClick getSetItemOnClick() {
        return setItemOnClick;
    }

    public void setSetItemOnClick(OrderDayAdapter.setItemOnClick setItemOnClick) {
        this.setItemOnClick = setItemOnClick;
    }

    public OrderDayAdapter(Context context) {
        this.context = context;
        this.list = new ArrayList<>();

    }

    /**
     * Replaces the list reference without calling notifyDataSetChanged, so the caller must refresh
     * afterwards; a null list makes getCount return 0.
     */
    public void setList(List<String> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // Only new rows inflate and look up time_btn; recycled rows reuse the holder kept in the
        // view tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(context, R.layout.adapter_orderday, null);
            viewHolder.time_btn = (TextView) convertView.findViewById(R.id.time_btn);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        String bean = list.get(position);
        viewHolder.time_btn.setText(bean);

        if (!TextUtils.isEmpty(orderDate)) {
            // The date and the slot are joined with one space, so a slot "09:00" is checked as
            // orderDate + " 09:00"; only a -1 result disables the slot.
            if (DateUtil.compareDate(orderDate + " " + list.get(position)) == -1) {

                viewHolder.time_btn.setTextColor(context.getResources().getColor(R.color.font_gray));
                viewHolder.time_btn.setBackgroundResource(R.mipmap.week_gray_bg);
                // Clearing the listener matters because a recycled row may still carry one from an
                // enabled slot.
                convertView.setOnClickListener(null);

            } else {
                if (!TextUtils.isEmpty(getCurrOrderTime()) && getCurrOrderTime().equals(bean) ) {

                    viewHolder.time_btn.setTextColor(context.getResources().getColor(R.color.blue));
                    viewHolder.time_btn.setBackgroundResource(R.mipmap.week_select_bg);
                } else {
                    viewHolder.time_btn.setTextColor(context.getResources().getColor(R.color.black));
                    viewHolder.time_btn.setBackgroundResource(R.mipmap.week_unselect_bg);
                }
                // The listener reports only the position and changes no state here, so the
                // selected style moves only after the caller sets the new time and refreshes.
                convertView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (setItemOnClick != null) {
                            setItemOnClick.itemOnClick(position);
                        }
                    }
                });
            }
        } else {
            // With no date set, every slot is enabled and only the choice between selected and
            // plain style remains.
            if (!TextUtils.isEmpty(getCurrOrderTime()) && getCurrOrderTime().equals(bean)) {
                viewHolder.time_btn.setTextColor(context.getResources().getColor(R.color.blue));
                viewHolder.time_btn.setBackgroundResource(R.mipmap.week_select_bg);
            } else {
                viewHolder.time_btn.setTextColor(context.getResources().getColor(R.color.black));
                viewHolder.time_btn.setBackgroundResource(R.mipmap.week_unselect_bg);
            }
            convertView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (setItemOnClick != null) {
                        setItemOnClick.itemOnClick(position);
                    }
                }
            });
        }

        return convertView;
    }

    class ViewHolder {
        TextView time_btn;
    }

    /**
     * Callback that receives the clicked slot's position in the list.
     */
    public interface setItemOnClick {
        void itemOnClick(int position);
    }
}
