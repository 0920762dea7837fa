/*
 * Ticket list screen. It binds a day bar and a ListView from act_ticket_list, fills the list
 * through TicketListAdapter, and opens TicketDetailsActivity when any row is tapped. Clicks on the
 * day bar go to onClick, which dispatches by view id.
 */
package com.zhy.user.ui.home.tickets.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.base.BaseActivity;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.framework.widget.TitleBarView;
import com.zhy.user.ui.home.tickets.adapter.TicketListAdapter;

import java.util.ArrayList;
import java.util.List;

public class TicketListActivity extends BaseActivity implements View.OnClickListener {

    private TitleBarView titlebarView;//标题栏
    private ListView lvContent;
    private TextView tvYesterday,tvDate,tvPrice,tvTomorrow;
    private LinearLayout llDate;

    private TicketListAdapter mAdapter;
    private List<String> mList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_ticket_list);
        initView();
    }

    private void initView() {
        titlebarView = (TitleBarView) findViewById(R.id.titlebar_view);

        lvContent = (ListView) findViewById(R.id.lv_content);
        tvYesterday = (TextView) findViewById(R.id.tv_yesterday);
        tvYesterday.setOnClickListener(this);
        tvDate = (TextView) findViewById(R.id.tv_date);
        tvPrice = (TextView) findViewById(R.id.tv_price);
        llDate = (LinearLayout) findViewById(R.id.ll_date);
        llDate.setOnClickListener(this);
        tvTomorrow = (TextView) findViewById(R.id.tv_tomorrow);
        tvTomorrow.setOnClickListener(this);

        initTicet();
    }

    /**
     * 初始化列表
     */
    private void initTicet() {
        // mList gets ten empty strings before it is handed to the adapter. The adapter's getView
        // reads each string but sets no text from it.
        mList = new ArrayList<>();
        for(int i=0;i<10;i++){
            mList.add("");
        }
        mAdapter = new TicketListAdapter(getActivity());
        mAdapter.setItemList(mList);
        lvContent.setAdapter(mAdapter);

        lvContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                UIManager.turnToAct(TicketListActivity.this,TicketDetailsActivity.class);
            }
        });

    }

    @Override
    public void onClick(View v) {
        // Taps on tvYesterday and tvTomorrow also arrive here, since both were registered in
        // initView. ll_date is the one id with a case.
        switch (v.getId()){
            case R.id.ll_date:

                break;
        }
    }
}
