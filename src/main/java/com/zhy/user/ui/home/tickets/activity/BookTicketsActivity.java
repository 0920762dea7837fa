/*
 * Booking screen for a chosen ticket. It binds the departure, arrival and count text views of
 * act_ticket_book, and routes clicks on the add row and the book button to onClick, which
 * dispatches on view id.
 */
package com.zhy.user.ui.home.tickets.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.base.BaseActivity;
import com.zhy.user.framework.widget.TitleBarView;

public class BookTicketsActivity extends BaseActivity implements View.OnClickListener {

    private TitleBarView titlebarView;//标题栏
    /**
     * Departure fields. The arrival group below mirrors them, with tvNum declared between the two
     * groups.
     */
    private TextView tvStartAddress,tvStartTime,tvStartDate;
    private TextView tvNum,tvEndddress,tvEndTime;
    private TextView tvEndDate,tvYesterday;
    private RelativeLayout rlAdd;
    /**
     * Taps on this button arrive in onClick under the bt_book case.
     */
    private Button btBook;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_ticket_book);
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

        rlAdd = (RelativeLayout) findViewById(R.id.rl_add);
        // This activity listens to both clickable views, so rl_add and bt_book are the only ids
        // registered here that reach onClick.
        rlAdd.setOnClickListener(this);

        btBook = (Button) findViewById(R.id.bt_book);
        btBook.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.bt_book:


                break;
            case R.id.rl_add:


                break;
        }
    }
}
