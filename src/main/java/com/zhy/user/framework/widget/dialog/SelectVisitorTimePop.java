/*
 * Shows a bottom popup with two date wheels and two hour wheels, and reports the chosen start and
 * end as text when the confirm view is tapped. initViews reads each wheel's current value once to
 * seed four string fields, then registers change listeners that overwrite those fields as the
 * wheels move. The fields therefore always hold the values last shown, even if a wheel was never
 * touched. The confirm handler joins each date and hour with a space and passes both to the
 * listener, while cancel only dismisses.
 */
package com.zhy.user.framework.widget.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.ui.wheel.ui.DatePicker;
import com.zhy.user.ui.wheel.ui.HourPicker;

public class SelectVisitorTimePop extends BasePopup {
    private OnSelectListener mListener;
    private TextView tvCancel,tvAffirm;
    private DatePicker tpStartDate,tpEndDate;
    private HourPicker tpStartTime,tpEndTime;
    private Activity mActivity;
    /**
     * Pieces of the result: dates are formatted as year-MM-dd and hours as two digits, kept
     * current by the wheel listeners below.
     */
    private String myStartDate,myStartTime,myEndDate,myEndTime;
    public interface OnSelectListener {
        void onItemClick(String startTime, String endTime);
    }

    public SelectVisitorTimePop(Activity context,  OnSelectListener l) {
        super(context,R.layout.pop_select_visitot_time);
        this.mListener = l;
        this.mActivity = context;
        // initViews uses contentView, so it can only run after the superclass constructor has
        // returned.
        initViews();
    }



    public void initViews(){
        setAnimationStyle(R.style.pop_anim_scale_bottom);
        tvCancel = (TextView)contentView.findViewById(R.id.tv_cancel);
        tvAffirm = (TextView)contentView.findViewById(R.id.tv_affirm);
        tpStartDate = (DatePicker)contentView.findViewById(R.id.tp_startDate);
        tpStartTime = (HourPicker)contentView.findViewById(R.id.tp_startTime);
        tpEndDate = (DatePicker)contentView.findViewById(R.id.tp_endDate);
        tpEndTime = (HourPicker)contentView.findViewById(R.id.tp_endTime);

        int[] starDate = tpStartDate.getCurrentDate();
        // Pads month and day below 10 with a leading zero, so year 2024, month 3, day 7 becomes
        // "2024-03-07"; the year is never padded.
        myStartDate = starDate[0] +"-" + (starDate[1] < 10 ? "0" + starDate[1] : starDate[1])+ "-" + (starDate[2] < 10 ? "0" + starDate[2] : starDate[2]);
        tpStartDate.setOnChangeListener(new DatePicker.OnChangeListener() {
            @Override
            public void onChange(int year, int month, int day) {
                myStartDate = year + "-" + (month < 10 ? "0" + month: month ) + "-" + (day < 10? "0" + day : day);
            }
        });


        int starTime = tpStartTime.getHourOfDay();
        // Hour 9 becomes "09" and 14 stays "14", so every hour string is two characters for hours
        // 0 to 23.
        myStartTime =  (starTime < 10 ? "0" + starTime :""+ starTime);
        tpStartTime.setOnChangeListener(new HourPicker.OnChangeListener() {
            @Override
            public void onChange(int year) {
                myStartTime =  (year < 10 ? "0" + year :""+ year);
            }
        });

        int[] endDate = tpEndDate.getCurrentDate();
        // The end date is seeded and padded the same way, so an untouched end wheel still yields a
        // full date.
        myEndDate = endDate[0] +"-" + (endDate[1] < 10 ? "0" + endDate[1] : endDate[1])+ "-" + (endDate[2] < 10 ? "0" + endDate[2] : endDate[2]);
        tpEndDate.setOnChangeListener(new DatePicker.OnChangeListener() {
            @Override
            public void onChange(int year, int month, int day) {
                myEndDate = year + "-" + (month < 10 ? "0" + month: month ) + "-" + (day < 10? "0" + day : day);
            }
        });

        int endTime = tpEndTime.getHourOfDay();
        myEndTime =  (endTime < 10 ? "0" + endTime :""+ endTime);
        tpEndTime.setOnChangeListener(new HourPicker.OnChangeListener() {
            @Override
            public void onChange(int year) {
                myEndTime =  (year < 10 ? "0" + year :""+ year);
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvAffirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each bound reaches the listener in the form "2024-03-07 09"; the start and end
                // strings are passed as they are, without comparing them.
                dismiss();
                mListener.onItemClick(myStartDate +" " + myStartTime,myEndDate + " " + myEndTime);
            }
        });

    }

}
