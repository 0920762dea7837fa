/*
 * Ticket detail screen. initView binds the route header, a yesterday/date/tomorrow bar and three
 * seat rows from act_ticket_details. It makes this activity the click listener for the day bar
 * items and for each seat row. onClick dispatches by view id, and a tap on the ll_second row opens
 * BookTicketsActivity through UIManager.turnToAct.
 */
package com.zhy.user.ui.home.tickets.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.base.BaseActivity;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.framework.widget.TitleBarView;

public class TicketDetailsActivity extends BaseActivity implements View.OnClickListener {

    private TitleBarView titlebarView;//标题栏
    /**
     * Route header: start and end address, time and date, with tvNum between them. These are bound
     * to the same ids the booking screen uses.
     */
    private TextView tvStartAddress,tvStartTime,tvStartDate;
    private TextView tvNum,tvEndddress,tvEndTime;
    /**
     * tvYesterday, llDate and tvTomorrow take clicks. tvDate and tvWeek only display text.
     */
    private TextView tvEndDate,tvYesterday,tvDate,tvTomorrow,tvWeek;

    /**
     * Each seat row (second, first, business) is a clickable LinearLayout with its own price,
     * count and state text views, declared below.
     */
    private LinearLayout llDate,llSecond,llFirst,llBusiness;
    private TextView tvPriceSecond,tvNumSecond,tvStateSecond;
    private TextView tvPriceFirst,tvNumFirst,tvStateFirst;
    private TextView tvPriceBusiness,tvNumBusiness,tvStateBusiness;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_ticket_details);
        initView();
    }

    private void initView() {
        titlebarView = (TitleBarView) findViewById(R.id.titlebar_view);

        tvStartAddress = (TextView) findViewById(R.id.tv_startAddress);
        tvStartTime = (TextView) findViewById(R.id.tv_startTime);
        tvStartDate = (TextView) findViewById(R.id.tv_startDate);

        tvNum = (TextView) findViewById(R.id.tv_num);

        tvEndddress = (TextView) findViewById(R.id.tv_endddress);
        tvEndTime = (TextView) findViewById(R.id.tv_endTime);
        tvEndDate = (TextView) findViewById(R.id.tv_endDate);
        tvYesterday = (TextView) findViewById(R.id.tv_yesterday);
        // Registering this activity for yesterday, the date bar and tomorrow sends those taps into
        // onClick as well. There, ids with no case fall through the switch.
        tvYesterday.setOnClickListener(this);

        tvDate = (TextView) findViewById(R.id.tv_date);
        tvWeek = (TextView) findViewById(R.id.tv_week);
        llDate = (LinearLayout) findViewById(R.id.ll_date);
        llDate.setOnClickListener(this);
        tvTomorrow = (TextView) findViewById(R.id.tv_tomorrow);
        tvTomorrow.setOnClickListener(this);

        tvPriceSecond = (TextView) findViewById(R.id.tv_priceSecond);
        tvNumSecond = (TextView) findViewById(R.id.tv_numSecond);
        tvStateSecond = (TextView) findViewById(R.id.tv_stateSecond);
        llSecond = (LinearLayout) findViewById(R.id.ll_second);
        llSecond.setOnClickListener(this);

        tvPriceFirst = (TextView) findViewById(R.id.tv_priceFirst);
        tvNumFirst = (TextView) findViewById(R.id.tv_numFirst);
        tvStateFirst = (TextView) findViewById(R.id.tv_stateFirst);
        llFirst = (LinearLayout) findViewById(R.id.ll_first);
        llFirst.setOnClickListener(this);

        tvPriceBusiness = (TextView) findViewById(R.id.tv_priceBusiness);
        tvNumBusiness = (TextView) findViewById(R.id.tv_numBusiness);
        tvStateBusiness = (TextView) findViewById(R.id.tv_stateBusiness);
        llBusiness = (LinearLayout) findViewById(R.id.ll_business);
        llBusiness.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // The second-seat row leads to booking, with this activity passed as the starting
            // context.
            case R.id.ll_second:

                UIManager.turnToAct(this,BookTicketsActivity.class);
                break;
        }
    }
}
