/*
 * Shows the details of a settled parking order whose id arrives as "po_id" in the intent extras.
 * After the views are found, it asks the presenter for that order, and the presenter answers
 * through setParkResult. That method shows the creation time, the start and end as separate date
 * and HH:mm time, the parked duration and the amount with a ￥ sign.
 */
package com.zhy.user.ui.home.park.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.base.MvpSimpleActivity;
import com.zhy.user.framework.utils.DateUtil;
import com.zhy.user.framework.widget.TitleBarView;
import com.zhy.user.ui.home.park.bean.ParkOrderBean;
import com.zhy.user.ui.home.park.presenter.ClearingOrderPresenter;
import com.zhy.user.ui.home.park.view.ClearingOrderView;

import java.util.Date;

/**
 * 结算订单详情
 */
public class ClearingOrderActivity extends MvpSimpleActivity<ClearingOrderView, ClearingOrderPresenter> implements ClearingOrderView {

    private TitleBarView titlebarView;
    private TextView tvClearingTime;
    private TextView tvStartTime;
    private TextView tvStartDate;
    private TextView tvEndTime;
    private TextView tvEndDate;
    private TextView tvMoney;
    private TextView tvTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_park_clearing_order);
        initView();
    }

    @Override
    public ClearingOrderPresenter createPresenter() {
        return new ClearingOrderPresenter();
    }

    /**
     * Stays null when the intent has no extras, and is still passed to orderinfo.
     */
    private String poId;

    private void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            poId = bundle.getString("po_id");
        }

        titlebarView = findViewById(R.id.titlebar_view);
        tvClearingTime = findViewById(R.id.tv_clearingTime);
        tvStartTime = findViewById(R.id.tv_startTime);
        tvStartDate = findViewById(R.id.tv_startDate);
        tvEndTime = findViewById(R.id.tv_endTime);
        tvEndDate = findViewById(R.id.tv_endDate);
        tvMoney = findViewById(R.id.tv_money);
        tvTime = findViewById(R.id.tv_time);
        getPresenter().orderinfo(poId);
    }

    /**
     * Start and end strings are turned into milliseconds once, and both the date and time views
     * and the duration come from those values.
     */
    @Override
    public void setParkResult(ParkOrderBean bean) {
        // A null result leaves the views unchanged.
        if(bean!=null){
           tvClearingTime.setText(bean.getCreatetime());
           // The duration is end minus start, e.g. 10:00 to 12:30 gives 9,000,000 ms, which
           // getStringFromMillisSeconds formats.
           long start = DateUtil.getMillisecondsFromString(bean.getStarttime());
           long end = DateUtil.getMillisecondsFromString(bean.getEndtime());
           tvStartDate.setText(DateUtil.getOnlyDateFromMilliseconds(start));
           // "HH:mm" gives a 24-hour time, so 14:05 shows as "14:05".
           tvStartTime.setText(DateUtil.dateToString(new Date(start), "HH:mm"));
           tvEndDate.setText(DateUtil.getOnlyDateFromMilliseconds(end));
           tvEndTime.setText(DateUtil.dateToString(new Date(end), "HH:mm"));
           tvTime.setText(DateUtil.getStringFromMillisSeconds(end - start));
           // Money is shown as the bean returns it, after a ￥ sign.
           tvMoney.setText("￥" + bean.getMoney());
        }
    }
}
