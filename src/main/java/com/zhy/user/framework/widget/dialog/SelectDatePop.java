/*
 * Bottom popup with a date wheel and an hour wheel. Both values are read once when the popup is
 * built and then kept up to date by the wheels' change listeners. Tapping confirm closes the popup
 * and sends the date, the zero-padded hour, and a combined "date hour时" string to the caller.
 */
package com.zhy.user.framework.widget.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.ui.wheel.ui.DatePicker;
import com.zhy.user.ui.wheel.ui.HourPicker;

public class SelectDatePop extends BasePopup {
    private Activity mActivity;
    private OnSelectListener mListener;
    private TextView tvCancel, tvAffirm;
    private DatePicker tpDate;
    private HourPicker tpHour;

    private String date, myHour;

    public SelectDatePop(Activity activity, OnSelectListener listener) {
        // initViews reads contentView, so it can only run after this super call has finished.
        super(activity, R.layout.pop_select_date);
        mListener = listener;
        mActivity = activity;
        initViews();
    }

    public void initViews() {
        setAnimationStyle(R.style.pop_anim_scale_bottom);
        tvCancel = contentView.findViewById(R.id.tv_cancel);
        tvAffirm = contentView.findViewById(R.id.tv_affirm);
        tpDate = contentView.findViewById(R.id.tp_date);
        tpHour = contentView.findViewById(R.id.tp_hour);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvAffirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Dismisses first and then calls back, so the listener runs with the popup already
                // closed.
                mListener.onItemClick(date + " " + myHour + "时", date, myHour);
            }
        });

        // getCurrentDate is read as year, month, day, in the same order the change listener
        // receives them. Month 3 and day 7 become "03" and "07", giving "Y-03-07".
        int[] ints = tpDate.getCurrentDate();
        date = ints[0] + "-" + (ints[1] < 10 ? "0" + ints[1] : ints[1]) + "-" + (ints[2] < 10 ? "0" + ints[2] : ints[2]);
        tpDate.setOnChangeListener(new DatePicker.OnChangeListener() {
            @Override
            public void onChange(int year, int month, int day) {
                date = year + "-" + (month < 10 ? "0" + month : month) + "-" + (day < 10 ? "0" + day : day);
            }
        });

        int endTime=tpHour.getHourOfDay();
        // Pads single-digit hours, so 9 becomes "09" and 14 stays "14". The same rule applies to
        // every later change.
        myHour=endTime < 10 ? "0"+endTime : ""+endTime;
        tpHour.setOnChangeListener(new HourPicker.OnChangeListener() {
            @Override
            public void onChange(int hour) {
                myHour = hour < 10 ? "0" + hour : "" + hour;
            }
        });
    }

    public interface OnSelectListener {
        void onItemClick(String dateTime, String date, String hour);
    }
}
