// Small working replacement for the date-picker library: picks a date in a range and a 24-hour
// time.
package cn.qqtheme.framework.picker;

import android.app.Activity;

public class DateTimePicker extends WheelDialog {
    private OnYearMonthDayTimePickListener mListener;

    /** mode: the callers use 3, a 24-hour clock, which is the only one here. */
    public DateTimePicker(Activity activity, int mode) {
        super(activity, 5);
    }

    public void setDateRangeStart(int year, int month, int day) {
        setRange(start(), year, month, day);
    }

    public void setDateRangeEnd(int year, int month, int day) {
        setRange(end(), year, month, day);
    }

    public void setSelectedItem(int year, int month, int day, int hour, int minute) {
        setValues(year, month, day, hour, minute);
    }

    public void setCycleDisable(boolean disable) {
        setWrap(!disable);
    }

    public void setOnDateTimePickListener(OnYearMonthDayTimePickListener listener) {
        mListener = listener;
    }

    @Override
    void onPicked(String[] v) {
        if (mListener != null) {
            mListener.onDateTimePicked(v[0], v[1], v[2], v[3], v[4]);
        }
    }

    public interface OnYearMonthDayTimePickListener {
        void onDateTimePicked(String year, String month, String day, String hour, String minute);
    }
}
