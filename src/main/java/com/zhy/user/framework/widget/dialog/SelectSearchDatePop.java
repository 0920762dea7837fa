/*
 * Bottom popup for choosing a time range from a start date and hour and an end date and hour, each
 * on its own wheel. Each wheel's starting value is read as the popup is built and replaced by its
 * change listener. Confirm closes the popup and passes "yyyy-MM-dd HH" style start and end
 * strings. The start is not compared with the end, so the caller receives whatever pair was
 * picked.
 */
package com.zhy.user.framework.widget.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.ui.wheel.ui.DatePicker;
import com.zhy.user.ui.wheel.ui.HourPicker;

public class SelectSearchDatePop extends BasePopup {
    private Activity mActivity;
    private OnSelectListener mListener;
    private TextView tvCancel, tvAffirm;
    private DatePicker tpStartDate,tpEndDate;
    private HourPicker tpStartTime,tpEndTime;

    private String myStartDate,myStartTime,myEndDate,myEndTime;

    public SelectSearchDatePop(Activity activity, OnSelectListener listener) {
        // The pop_select_search_date layout must contain the four wheel ids looked up below,
        // because each one is used without a null check.
        super(activity, R.layout.pop_select_search_date);
        mListener = listener;
        mActivity = activity;
        initViews();
    }

    public void initViews() {
        setAnimationStyle(R.style.pop_anim_scale_bottom);
        tvCancel = contentView.findViewById(R.id.tv_cancel);
        tvAffirm = contentView.findViewById(R.id.tv_affirm);
        tpStartDate = contentView.findViewById(R.id.tp_startDate);
        tpStartTime = contentView.findViewById(R.id.tp_startTime);
        tpEndDate = contentView.findViewById(R.id.tp_endDate);
        tpEndTime = contentView.findViewById(R.id.tp_endTime);

        int[] starDate = tpStartDate.getCurrentDate();
        // getCurrentDate gives year, month, day. Month and day below 10 gain a leading zero, so
        // month 3 and day 7 become "-03-07". The same padding is used in every date listener here.
        myStartDate= starDate[0] + "-" + (starDate[1] < 10 ? "0" + starDate[1] : starDate[1]) + "-" + (starDate[2] < 10 ? "0" + starDate[2] : starDate[2]);
        tpStartDate.setOnChangeListener(new DatePicker.OnChangeListener() {
            @Override
            public void onChange(int year, int month, int day) {
                myStartDate = year + "-" + (month < 10 ? "0" + month : month) + "-" + (day < 10 ? "0" + day : day);
            }
        });

        int starTime=tpStartTime.getHourOfDay();
        // An hour of 9 becomes "09", so the start and end strings always have a two-digit hour.
        myStartTime=starTime < 10 ? "0"+starTime : ""+starTime;
        tpStartTime.setOnChangeListener(new HourPicker.OnChangeListener() {
            @Override
            public void onChange(int hour) {
                myStartTime = hour < 10 ? "0" + hour : "" + hour;
            }
        });

        int[] endDate = tpEndDate.getCurrentDate();
        myEndDate= endDate[0] + "-" + (endDate[1] < 10 ? "0" + endDate[1] : endDate[1]) + "-" + (endDate[2] < 10 ? "0" + endDate[2] : endDate[2]);
        tpEndDate.setOnChangeListener(new DatePicker.OnChangeListener() {
            @Override
            public void onChange(int year, int month, int day) {
                myEndDate = year + "-" + (month < 10 ? "0" + month : month) + "-" + (day < 10 ? "0" + day : day);
            }
        });

        int endTime=tpEndTime.getHourOfDay();
        myEndTime=endTime < 10 ? "0"+endTime : ""+endTime;
        tpEndTime.setOnChangeListener(new HourPicker.OnChangeListener() {
            @Override
            public void onChange(int hour) {
                myEndTime = hour < 10 ? "0" + hour : "" + hour;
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
                dismiss();
                // Sends "start date + space + hour" and "end date + space + hour" after the popup
                // has closed. No minutes are added.
                mListener.onItemClick(myStartDate + " " + myStartTime,myEndDate+" "+myEndTime);
            }
        });
    }

    public interface OnSelectListener {
        void onItemClick(String startDate,String endDate);
    }
}
