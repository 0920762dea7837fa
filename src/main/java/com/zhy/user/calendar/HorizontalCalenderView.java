/*
 * Shows seven day cells in a horizontal scroller, starting today, and reports the day the user
 * taps. The constructor computes each Calendar once and builds its cell. select records the index,
 * repaints every cell through showSelected, then calls the listener with the year, a 1-based
 * month, the day, and Calendar's day of week. Index 0 starts selected.
 */
package com.zhy.user.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zhy.user.R;

import java.util.Calendar;

/**
 * 横向日历：从今天起七天，每格显示星期和日期，点一格选中并回调年、月(1-12)、日、星期(1 周日 … 7 周六)
 */
public class HorizontalCalenderView extends HorizontalScrollView {
    private static final int DAYS = 7;
    private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    private final LinearLayout container;
    /**
     * These are computed once at construction, so the shown days stay fixed for the life of the
     * view.
     */
    private final Calendar[] days = new Calendar[DAYS];
    private int selected;
    private int normalColorResId = R.color.text_dark;
    private OnDaySelectedListener onDaySelectedListener;

    public HorizontalCalenderView(Context context) {
        this(context, null);
    }

    public HorizontalCalenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        container = new LinearLayout(context);
        addView(container);
        // Each cell gets an equal share of the screen width by integer division: 1080 px gives 154
        // px cells, 1078 px in total.
        int width = context.getResources().getDisplayMetrics().widthPixels / DAYS;
        // 8 dp converted to pixels, for example 24 px at density 3.
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < DAYS; i++) {
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DAY_OF_MONTH, i);
            days[i] = c;
            TextView tv = new TextView(context);
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(0, pad, 0, pad);
            // The first cell shows the today label instead of a weekday. DAY_OF_WEEK runs from 1
            // (Sunday) to 7, hence the -1 when indexing WEEK.
            tv.setText((i == 0 ? "今天" : WEEK[c.get(Calendar.DAY_OF_WEEK) - 1]) + "\n" + c.get(Calendar.DAY_OF_MONTH));
            final int index = i;
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(index);
                }
            });
            container.addView(tv, new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        // This must follow the loop, since showSelected reads all seven children.
        showSelected();
    }

    public void setDayTextColorNormalResId(int resId) {
        normalColorResId = resId;
        showSelected();
    }

    public void setOnDaySelectedListener(OnDaySelectedListener onDaySelectedListener) {
        this.onDaySelectedListener = onDaySelectedListener;
    }

    /**
     * 第一天（今天），格式 "年-月-日"，月日不补零
     */
    public String getFirstData() {
        Calendar c = days[0];
        // Calendar.MONTH is 0-based, hence the +1. Nothing is zero-padded, so month 3, day 5 ends
        // in "-3-5".
        return c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH);
    }

    private void select(int index) {
        selected = index;
        showSelected();
        if (onDaySelectedListener != null) {
            Calendar c = days[index];
            onDaySelectedListener.onSelected(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1,
                    c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.DAY_OF_WEEK));
        }
    }

    private void showSelected() {
        for (int i = 0; i < DAYS; i++) {
            TextView tv = (TextView) container.getChildAt(i);
            tv.setBackgroundResource(i == selected ? R.color.title_color : R.color.white);
            // getColor takes a color resource id. The normal color comes from
            // setDayTextColorNormalResId, which repaints at once.
            tv.setTextColor(getResources().getColor(i == selected ? R.color.white : normalColorResId));
        }
    }

    public interface OnDaySelectedListener {
        void onSelected(int year, int month, int day, int week);
    }
}
