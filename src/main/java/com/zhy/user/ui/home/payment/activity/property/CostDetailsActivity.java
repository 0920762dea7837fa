/*
 * Shows payment records for one household address, filtered by a bill status and a start year, and
 * sets the next and pay buttons from the result. The address comes from the launching intent's
 * "address" extra. getDateData builds the year list and the first startTime once, before the list
 * is set up. Picking from either popup updates status or startTime and calls request, which sends
 * the address id, status and startTime to the presenter. The result comes back through
 * searchPayment, which fills the shared mList and refreshes the adapter.
 */
package com.zhy.user.ui.home.payment.activity.property;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zhy.user.R;
import com.zhy.user.framework.base.ListViewMvpActivity;
import com.zhy.user.framework.utils.DateUtil;
import com.zhy.user.framework.widget.dialog.ShowTypePop;
import com.zhy.user.ui.home.payment.adapter.CostDetailsAdapter;
import com.zhy.user.ui.home.payment.bean.FamilyAddressBean;
import com.zhy.user.ui.home.payment.bean.property.PaymentEntitiesBean;
import com.zhy.user.ui.home.payment.presenter.property.CostDetailsPresenter;
import com.zhy.user.ui.home.payment.view.property.CostDetailsView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 物业费详情
 */
public class CostDetailsActivity extends ListViewMvpActivity<CostDetailsView, CostDetailsPresenter> implements CostDetailsView, View.OnClickListener {
    private LinearLayout llAddress;
    private TextView tvAddress;
    private LinearLayout llDate;
    private TextView tvDate;
    private LinearLayout llType;
    private TextView tvType;
    private PullToRefreshListView lvContent;
    private LinearLayout layoutEmpty;
    private Button btNext;
    private Button btPay;

    private ShowTypePop typePop;
    private ShowTypePop datePop;
    private FamilyAddressBean addressBean;
    /**
     * Status code sent to the presenter. Values "1" to "4" match type popup positions 0 to 3, and
     * "1" (all) is the starting value.
     */
    public String status = "1";
    public List<PaymentEntitiesBean> mList;
    public CostDetailsAdapter mAdapter;
    /**
     * Four year strings, newest first, built once and reused as the date popup's items, so popup
     * positions index straight into it.
     */
    private String[] dates;
    /**
     * Start of the chosen year in "yyyy-01-01 00:00:00" form. getDateData sets it first, and each
     * date pick sets it again.
     */
    private String startTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_payment_costdetails);
        initView();
    }

    @Override
    public CostDetailsPresenter createPresenter() {
        return new CostDetailsPresenter();
    }


    private void initView() {
        // Read before initData, which calls getAddress on it, so this screen depends on the
        // "address" extra being present.
        addressBean = (FamilyAddressBean) getIntent().getSerializableExtra("address");
        tvAddress = (TextView) findViewById(R.id.tv_address);
        llAddress = (LinearLayout) findViewById(R.id.ll_address);
        tvDate = (TextView) findViewById(R.id.tv_date);
        llDate = (LinearLayout) findViewById(R.id.ll_date);
        llDate.setOnClickListener(this);
        tvType = (TextView) findViewById(R.id.tv_type);
        llType = (LinearLayout) findViewById(R.id.ll_type);
        llType.setOnClickListener(this);
        lvContent = (PullToRefreshListView) findViewById(R.id.lv_content);
        layoutEmpty = (LinearLayout) findViewById(R.id.layout_empty);
        layoutEmpty.setOnClickListener(this);
        btNext = (Button) findViewById(R.id.bt_next);
        btNext.setOnClickListener(this);
        btPay = (Button) findViewById(R.id.bt_pay);
        btPay.setOnClickListener(this);

        // Called here for its side effect. It fills dates and sets startTime to the current year,
        // so any request made after this carries a start time.
        getDateData();

        initData();
    }

    private void initData() {
        tvAddress.setText(addressBean.getAddress());
        mAdapter = new CostDetailsAdapter(this);
        mList = new ArrayList<>();
        mAdapter.setItemList(mList);
        lvContent.setAdapter(mAdapter);
        // searchPayment clears and fills this same list in place. The adapter shows the change
        // after notifyDataSetChanged.
        initListView(lvContent, mList);
    }

    @Override
    public void request() {
        // When offline no presenter call is made. The progress dialog and the pull-to-refresh
        // state are closed here, because no searchPayment callback will end them.
        if (isNetConnected) {
            getPresenter().searchPayment(addressBean.getHn_id(), status, startTime);
        } else {
            dismissProgressDialog();
            showToast("网络异常，请稍后再试");
            lvContent.onRefreshComplete();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_type:
                showTypeDialog();
                break;
            case R.id.bt_next:
            // Both action buttons only close the screen.
            case R.id.bt_pay:
                finish();
                break;
            case R.id.ll_date:
                showDateDialog();
                break;
        }
    }


    public void showTypeDialog() {
        // Tapping the type row while its popup is open closes the popup. The popup is built on
        // first use and then reused.
        if (typePop != null && typePop.isShowing()) {
            typePop.dismiss();
        } else {
            if (typePop == null) {
                typePop = new ShowTypePop(this, new String[]{"全部", "已缴纳", "本期账单", "逾期账单"}, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        typePop.dismiss();
                        // Position maps to status as 0 to "1", 1 to "2", 2 to "3" and 3 to "4".
                        // The label shows the chosen entry, and then the list is reloaded with the
                        // new status.
                        switch (position) {
                            case 0:
                                status = "1";
                                tvType.setText("全部");
                                break;
                            case 1:
                                status = "2";
                                tvType.setText("已缴纳");
                                break;
                            case 2:
                                status = "3";
                                tvType.setText("本期账单");
                                break;
                            case 3:
                                status = "4";
                                tvType.setText("逾期账单");
                                break;
                        }
                        request();
                    }
                });
            }
            typePop.showType(llType);
        }
    }


    public void showDateDialog() {
        if (datePop != null && datePop.isShowing()) {
            datePop.dismiss();
        } else {
            if (datePop == null) {
                // getDateData returns the cached array here, so the popup lists the same four
                // years that the click handler indexes.
                datePop = new ShowTypePop(this, getDateData(), new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        datePop.dismiss();
                        // Updates startTime and the label, then reloads for the new year.
                        startTime = dates[position] + "-01-01 00:00:00";
                        tvDate.setText(dates[position]);
                        request();
                    }
                });
            }
            datePop.showDate(llDate);
        }
    }

    /**
     * 动态获取最近四年并设置开始时间
     *
     * @return 年份列表
     */
    private String[] getDateData() {
        // Only the first call computes the years. Later calls return the cached array and leave
        // startTime as the user last set it.
        if (dates == null) {
            dates = new String[4];
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
            Date curDate = new Date(System.currentTimeMillis());
            String year = formatter.format(curDate);
            // For a current year Y the array becomes Y, Y-1, Y-2, Y-3, and startTime becomes
            // Y-01-01 00:00:00.
            dates[0] = year.substring(0, 4);
            dates[1] = setMonth(year, 1);
            dates[2] = setMonth(year, 2);
            dates[3] = setMonth(year, 3);
            startTime = dates[0] + "-01-01 00:00:00";
        }
        return dates;
    }

    public String setMonth(String time, int num) {
        // Parses the year string, moves it back num years and formats it again. For example, year
        // Y with num 2 gives Y-2. If parsing fails, the calendar keeps the current time, so the
        // current year is returned.
        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime(DateUtil.stringToDate(time, "yyyy"));
            cal.add(Calendar.YEAR, -num);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return DateUtil.dateToString(cal.getTime(), "yyyy");
    }

    @Override
    public void searchPayment(List<PaymentEntitiesBean> paymentEntities) {
        stopRefresh();
        // Page 1 replaces the rows and later pages append to them. A null or empty result adds
        // nothing, and endRefresh is given the empty layout to show when needed.
        if (currPage == 1) {
            mList.clear();
        }
        if (paymentEntities != null && paymentEntities.size() > 0) {
            mList.addAll(paymentEntities);
        }
        mAdapter.notifyDataSetChanged();
        endRefresh(layoutEmpty);
        // Buttons follow status. "1" hides both. "2" shows only next, and only when there are
        // rows. "3" shows only pay, and only when there are rows. A status outside "1" to "4"
        // leaves both buttons as they were.
        if ("1".equals(status)) {
            btNext.setVisibility(View.GONE);
            btPay.setVisibility(View.GONE);
        } else if ("2".equals(status)) {
            if (mList.size() > 0) {
                btNext.setVisibility(View.VISIBLE);
                btPay.setVisibility(View.GONE);
            } else {
                btNext.setVisibility(View.GONE);
                btPay.setVisibility(View.GONE);
            }
        } else if ("3".equals(status)) {
            if (mList.size() > 0) {
                btNext.setVisibility(View.GONE);
                btPay.setVisibility(View.VISIBLE);
            } else {
                btNext.setVisibility(View.GONE);
                btPay.setVisibility(View.GONE);
            }
        } else if ("4".equals(status)) {
            int payStatus;
            if (mList.size() > 0) {
                // The overdue view decides from the first row only. payStatus 1 hides pay and any
                // other value shows it, while next stays hidden.
                payStatus = mList.get(0).getPayStatus();
                if (payStatus == 1) {
                    btPay.setVisibility(View.GONE);
                } else {
                    btPay.setVisibility(View.VISIBLE);
                }
                btNext.setVisibility(View.GONE);
            } else {
                btNext.setVisibility(View.GONE);
                btPay.setVisibility(View.GONE);
            }
        }
    }
}
