/*
 * A single wrapping wheel of the hours 00 to 23, filling the picker's width. The numeric adapter
 * starts at 0, so a wheel index is the hour itself. Both getHourOfDay and the change listener rely
 * on that.
 */
package com.zhy.user.ui.wheel.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import java.util.Calendar;

/**
 * 小时滚轮（0-23 时），默认选中当前小时
 */
public class HourPicker extends LinearLayout {
    private final WheelView hour;
    private OnChangeListener onChangeListener;

    public HourPicker(Context context) {
        this(context, null);
    }

    public HourPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        hour = new WheelView(context);
        hour.setAdapter(WheelView.numeric(0, 23, "时"));
        hour.setCyclic(true);
        // Set before any listener is added, so the starting hour fires no onChange.
        hour.setCurrentItem(Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
        hour.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                if (onChangeListener != null) {
                    // newValue is the new index, which equals the hour, so 0 means "00时".
                    onChangeListener.onChange(newValue);
                }
            }
        });
        addView(hour, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public int getHourOfDay() {
        return hour.getCurrentItem();
    }

    public void setOnChangeListener(OnChangeListener onChangeListener) {
        this.onChangeListener = onChangeListener;
    }

    public interface OnChangeListener {
        void onChange(int hour);
    }
}
