/*
 * Lets the user pick a visit date on a horizontal calendar and a half-hour slot in a grid, then
 * returns the choice to the calling screen. The calendar listener stores the chosen date and
 * weekday and passes the date to the grid adapter, while the adapter's item callback holds the
 * chosen slot. The confirm button sends the date, weekday and slot as a scheduled booking. The
 * visit button skips the choice and sends the current time as an immediate one. Both finish with
 * result code 9.
 */
package com.zhy.user.ui.home.repair.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.zhy.user.R;
import com.zhy.user.calendar.HorizontalCalenderView;
import com.zhy.user.framework.base.BaseActivity;
import com.zhy.user.framework.widget.NoSlidingGridView;
import com.zhy.user.ui.home.repair.adapter.OrderDayAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OrderTimesActivity extends BaseActivity implements View.OnClickListener{

    //日历
    public HorizontalCalenderView hlvDate;
    public NoSlidingGridView gvTime;
    public Button btConfirm;
    public OrderDayAdapter dayAdapter;
    public Button btVisit;

    /**
     * Slot labels shown by the grid; item clicks index into this same list by position, so the
     * adapter must show it in the same order.
     */
    public List<String> daylist = new ArrayList<>();
    /**
     * Selected date as set by the calendar; confirm returns it under "ordertime".
     */
    public String orderTime ;//预约日期
    public String str ;
    public int years;
    /**
     * Weekday of the tapped day; stays 0 if the user confirms without tapping a day.
     */
    public int select_week;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_order_times);
        initView();
    }

    private void initView() {
        hlvDate = (HorizontalCalenderView)findViewById(R.id.hlv_date);
        gvTime = (NoSlidingGridView)findViewById(R.id.gv_time);
        btConfirm = (Button)findViewById(R.id.bt_confirm);
        btConfirm.setOnClickListener(this);
        btVisit = (Button)this.findViewById(R.id.bt_visit);
        btVisit.setOnClickListener(this);
        //设置适配器
        dayAdapter = new OrderDayAdapter(this);

        hlvDate.setDayTextColorNormalResId(android.R.color.holo_red_dark);
        //设置日期监听
        hlvDate.setOnDaySelectedListener(new HorizontalCalenderView.OnDaySelectedListener() {
            @Override
            public void onSelected(int year, int month, int day,int week) {
                years = year;
                // Joins the parts with hyphens and no zero padding, so a single-digit month or day
                // appears as one digit.
                orderTime = year + "-" + month + "-" + day;
                select_week = week;
                // The adapter gets the new date and is redrawn so the slot grid reflects it.
                dayAdapter.setCurrOrderDate(orderTime);
                dayAdapter.notifyDataSetChanged();
            }
        });
        // Seeds the date from the calendar's first entry, so confirming works even if no day is
        // tapped.
        orderTime = hlvDate.getFirstData();
        setDayDate();

    }

    //时间
    private void setDayDate(){
        // Builds 21 slots every 30 minutes from 08:00 through 18:00; initView calls this once, and
        // any further call would append duplicates.
        daylist.add("08:00");
        daylist.add("08:30");
        daylist.add("09:00");
        daylist.add("09:30");
        daylist.add("10:00");
        daylist.add("10:30");
        daylist.add("11:00");
        daylist.add("11:30");
        daylist.add("12:00");
        daylist.add("12:30");
        daylist.add("13:00");
        daylist.add("13:30");
        daylist.add("14:00");
        daylist.add("14:30");
        daylist.add("15:00");
        daylist.add("15:30");
        daylist.add("16:00");
        daylist.add("16:30");
        daylist.add("17:00");
        daylist.add("17:30");
        daylist.add("18:00");

        dayAdapter.setList(daylist);
        dayAdapter.setCurrOrderDate(orderTime);
        gvTime.setAdapter(dayAdapter);
        dayAdapter.notifyDataSetChanged();
        dayAdapter.setSetItemOnClick(new OrderDayAdapter.setItemOnClick() {
            @Override
            public void itemOnClick(int position) {
                // Tapping the slot already selected clears it to an empty string; tapping any
                // other slot selects that one, so at most one slot is held.
                if (!TextUtils.isEmpty(dayAdapter.getCurrOrderTime()) && dayAdapter.getCurrOrderTime().equals(daylist.get(position))) {
                    dayAdapter.setCurrOrderTime("");
                } else {
                    dayAdapter.setCurrOrderTime(daylist.get(position));
                }
                dayAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.bt_confirm://确认时间
                // An empty slot, either never chosen or cleared by a second tap, blocks
                // confirming.
                if (TextUtils.isEmpty(dayAdapter.getCurrOrderTime())) {
                    showToast("请选择预约时间");
                }else {
                    Intent intent =new Intent();
                    intent.putExtra("ordertime",orderTime);
                    intent.putExtra("week",select_week+"");
                    intent.putExtra("day",dayAdapter.getCurrOrderTime());
                    // "type" is "0" for a scheduled booking and "1" for an immediate one; the
                    // caller tells them apart by this field, since both use result code 9.
                    intent.putExtra("type","0");
                    setResult(9,intent);
                    finish();
                }
                break;
            case R.id.bt_visit://及时上门
                // The immediate option returns the current time as "yyyy-MM-dd HH:mm" with empty
                // weekday and slot, ignoring any calendar or grid choice.
                SimpleDateFormat formatter   =  new SimpleDateFormat("yyyy-MM-dd HH:mm");
                Date curDate = new Date(System.currentTimeMillis());//获取当前时间
                String str  =  formatter.format(curDate);
                Intent  intent =new  Intent();
                intent.putExtra("ordertime",str);
                intent.putExtra("week","");
                intent.putExtra("day","");
                intent.putExtra("type","1");
                setResult(9,intent);
                finish();
                break;
        }
    }
}
