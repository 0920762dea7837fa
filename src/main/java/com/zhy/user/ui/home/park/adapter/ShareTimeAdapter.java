/*
 * Shows a list of time ranges, one row per AddTimeBean, each drawn as a single text button reading
 * start "~" end. The bean's check flag chooses a blue, selected style or a gray, unselected one. A
 * tap only passes the row position to the OnItemClick set through setSetItemOnClick; updating
 * check flags and refreshing is left to the caller.
 */
package com.zhy.user.ui.home.park.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.adapter.MyBaseAdapter;
import com.zhy.user.ui.home.park.bean.AddTimeBean;

/**
 * @Description 小时数
 */

public class ShareTimeAdapter extends MyBaseAdapter<AddTimeBean> {
    public Context context;

    public ShareTimeAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as its id.
        return i;
    }

    public interface OnItemClick {
        void itemOnClick(int position);
    }

    public void setSetItemOnClick(OnItemClick setItemOnClick) {
        this.setItemOnClick = setItemOnClick;
    }

    /**
     * Null until set; the click handler checks it before calling.
     */
    public OnItemClick setItemOnClick;

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            // The holder's only view is found once per inflated row and reused after that through
            // the tag.
            view = View.inflate(context, R.layout.adapter_orderday, null);
            holder.time_btn = (TextView) view.findViewById(R.id.time_btn);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final AddTimeBean item = getItem(i);
        // For example, a start of "08:00" and an end of "10:00" display as "08:00~10:00".
        holder.time_btn.setText(item.getStime()+"~"+item.getEtime());

        if (item.isCheck()) {
            holder.time_btn.setTextColor(context.getResources().getColor(R.color.blue));
            holder.time_btn.setBackgroundResource(R.mipmap.week_select_bg);
        } else {
            holder.time_btn.setTextColor(context.getResources().getColor(R.color.font_gray));
            holder.time_btn.setBackgroundResource(R.mipmap.week_gray_bg);
        }
        // Copied into a final local for the listener; the listener is reset on every bind, so a
        // recycled row reports its current position.
        final int k = i;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (setItemOnClick != null) {
                    setItemOnClick.itemOnClick(k);
                }
            }
        });
        return view;
    }

    class ViewHolder {
        TextView time_btn;
    }
}
