/*
 * Shows a horizontal list of share dates, one row per AddDateBean, with a weekday label and a
 * zero-padded month/day. Two separate states drive the look: the bean's check flag picks the
 * background image, and the adapter's currPos turns that row's text red whatever its check state.
 * A tap only reports the row position to the registered OnItemClick; changing check flags or
 * currPos and refreshing the list is left to that caller.
 */
package com.zhy.user.ui.home.park.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.adapter.MyBaseAdapter;
import com.zhy.user.ui.home.park.bean.AddDateBean;

/**
 * @Description 分享日期
 */

public class ShareDateAdapter extends MyBaseAdapter<AddDateBean> {
    /**
     * Kept for resource lookups when setting text colours.
     */
    private Context context;
    /**
     * Defaults to 0, so the first row is drawn as current until setCurrPos is called; the new
     * value is seen only on the next getView, after the list is refreshed.
     */
    private int currPos;

    public ShareDateAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public void setCurrPos(int currPos){
        this.currPos = currPos;
    }

    private OnItemClick itemClick;
    @Override
    public View getView(int position1, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = View.inflate(getContext(), R.layout.item_share_date, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final AddDateBean bean = getItem(position1);
        // Expects 0 for Sunday through 6 for Saturday.
        int weekday = bean.getWeek();
        switch (weekday) {
            case 0:
                holder.tvWeek.setText("周日");
                break;
            case 1:
                holder.tvWeek.setText("周一");
                break;
            case 2:
                holder.tvWeek.setText("周二");
                break;
            case 3:
                holder.tvWeek.setText("周三");
                break;
            case 4:
                holder.tvWeek.setText("周四");
                break;
            case 5:
                holder.tvWeek.setText("周五");
                break;
            case 6:
                holder.tvWeek.setText("周六");
                break;

        }
        // Colour rules: the row at currPos is red whether checked or not; otherwise checked rows
        // are blue and unchecked rows black.
        if (bean.isCheck()) {
            holder.rlDate.setBackgroundResource(R.mipmap.date_select_bg);
            if(position1 == currPos){
                holder.tvWeek.setTextColor(context.getResources().getColor(R.color.red));
                holder.tvDay.setTextColor(context.getResources().getColor(R.color.red));
            }else{
                holder.tvWeek.setTextColor(context.getResources().getColor(R.color.blue));
                holder.tvDay.setTextColor(context.getResources().getColor(R.color.blue));
            }
        } else {
            holder.rlDate.setBackgroundResource(R.mipmap.date_unselect_bg);
            if(position1 == currPos){
                holder.tvWeek.setTextColor(context.getResources().getColor(R.color.red));
                holder.tvDay.setTextColor(context.getResources().getColor(R.color.red));
            }else{
                holder.tvWeek.setTextColor(context.getResources().getColor(R.color.black));
                holder.tvDay.setTextColor(context.getResources().getColor(R.color.black));
            }
        }
        String strMont = "";
        String strDay = "";
        // Month and day are padded to two digits, so month 3 and day 7 give "03/07", while 12 and
        // 25 give "12/25".
        if (bean.getMonth() < 10) {
            strMont = "0" + String.valueOf(bean.getMonth());
        } else {
            strMont = String.valueOf(bean.getMonth());
        }
        if (bean.getDay() < 10) {
            strDay = "0" + String.valueOf(bean.getDay());
        } else {
            strDay = String.valueOf(bean.getDay());
        }
        holder.tvDay.setText(strMont+"/"+strDay);
        // Copied into a final local so the anonymous listener can capture it.
        final int position = position1;
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, taps are ignored.
                if (itemClick != null) {
                    itemClick.onItemClick(position);
                }
            }
        });
        return view;
    }

    class ViewHolder {
        public View rootView;
        public TextView tvWeek;
        public TextView tvDay;
        public LinearLayout rlDate;

        /**
         * Looks up the weekday text, date text and the container whose background marks selection.
         */
        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.tvWeek = (TextView) rootView.findViewById(R.id.tv_week);
            this.tvDay = (TextView) rootView.findViewById(R.id.tv_day);
            this.rlDate = (LinearLayout) rootView.findViewById(R.id.rl_date);
        }
    }

    public void setItemClick(OnItemClick itemClick) {
        this.itemClick = itemClick;
    }

    public interface OnItemClick {
        void onItemClick(int position);
    }
}
