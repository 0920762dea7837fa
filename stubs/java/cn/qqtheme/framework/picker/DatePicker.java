// Small working replacement for the date-picker library: picks a year, month and day in a range.
package cn.qqtheme.framework.picker;

import android.app.Activity;

public class DatePicker extends WheelDialog {
    private OnYearMonthDayPickListener mListener;

    public DatePicker(Activity activity) {
        super(activity, 3);
    }

    public void setRangeStart(int year, int month, int day) {
        setRange(start(), year, month, day);
    }

    public void setRangeEnd(int year, int month, int day) {
        setRange(end(), year, month, day);
    }

    public void setSelectedItem(int year, int month, int day) {
        setValues(year, month, day);
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        mListener = listener;
    }

    @Override
    void onPicked(String[] v) {
        if (mListener != null) {
            mListener.onDatePicked(v[0], v[1], v[2]);
        }
    }

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }
}
