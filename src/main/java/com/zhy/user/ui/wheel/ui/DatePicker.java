/*
 * Three wheels set side by side: year, month and day. The year wheel offers only the current year
 * and the next one and does not wrap. The month and day wheels wrap around. The picker starts on
 * today. When the year or month wheel changes, the day wheel gets a new adapter sized to that
 * month. The change listener then hears the full date from getCurrentDate.
 */
package com.zhy.user.ui.wheel.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import java.util.Calendar;

/**
 * 年月日三个滚轮，默认选中今天，可选今年和明年
 */
public class DatePicker extends LinearLayout {
    private final WheelView year, month, day;
    private final int startYear;
    private OnChangeListener onChangeListener;

    public DatePicker(Context context) {
        this(context, null);
    }

    public DatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        Calendar today = Calendar.getInstance();
        startYear = today.get(Calendar.YEAR);
        // Year item 0 is startYear. A new wheel starts at item 0, so the year shown first is the
        // current one.
        year = addWheel(context, WheelView.numeric(startYear, startYear + 1, "年"), false);
        month = addWheel(context, WheelView.numeric(1, 12, "月"), true);
        day = addWheel(context, WheelView.numeric(1, 31, "日"), true);
        // Calendar.MONTH counts from 0, the same as the month wheel's index, where item 0 is
        // "01月".
        month.setCurrentItem(today.get(Calendar.MONTH));
        // The day adapter must match today's month before the day is selected, or setCurrentItem
        // would clamp against 31 days. No listener is attached yet, so these initial selections
        // fire no callbacks.
        updateDays();
        day.setCurrentItem(today.get(Calendar.DAY_OF_MONTH) - 1);
        OnWheelChangedListener listener = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Changing the adapter can clamp the day, which fires the day wheel's own change
                // first. For example, day 31 with February chosen becomes index 27 or 28. The
                // listener then hears the clamped date before this call reports it again.
                if (wheel != day) {
                    updateDays();
                }
                if (onChangeListener != null) {
                    int[] date = getCurrentDate();
                    onChangeListener.onChange(date[0], date[1], date[2]);
                }
            }
        };
        year.addChangingListener(listener);
        month.addChangingListener(listener);
        day.addChangingListener(listener);
    }

    private WheelView addWheel(Context context, WheelView.WheelAdapter adapter, boolean cyclic) {
        WheelView wheel = new WheelView(context);
        wheel.setAdapter(adapter);
        wheel.setCyclic(cyclic);
        // A zero width with weight 1 gives each wheel an equal share of the row.
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    private void updateDays() {
        Calendar c = Calendar.getInstance();
        // clear() zeroes the time fields, so only the year, month and day 1 set below decide the
        // month length. For example, February of a leap year gives 29.
        c.clear();
        c.set(startYear + year.getCurrentItem(), month.getCurrentItem(), 1);
        day.setAdapter(WheelView.numeric(1, c.getActualMaximum(Calendar.DAY_OF_MONTH), "日"));
    }

    /**
     * {年, 月(1-12), 日}
     */
    public int[] getCurrentDate() {
        // Month and day indexes are 0-based, hence the +1 on each.
        return new int[]{startYear + year.getCurrentItem(), month.getCurrentItem() + 1, day.getCurrentItem() + 1};
    }

    public void setOnChangeListener(OnChangeListener onChangeListener) {
        this.onChangeListener = onChangeListener;
    }

    public interface OnChangeListener {
        void onChange(int year, int month, int day);
    }
}
