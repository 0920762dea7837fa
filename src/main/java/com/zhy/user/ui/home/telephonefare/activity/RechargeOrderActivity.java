/*
 * Lists the user's phone recharge orders in a paged pull-to-refresh list driven by
 * ListViewMvpActivity. The base class calls request(), which asks the presenter for page currPage,
 * 10 rows at a time, of the current tab's type. The rechargephone callback clears the list on page
 * 1, appends otherwise, and lets endRefresh handle the empty view. The two tabs change type, reset
 * to page 1 and fetch again.
 */
package com.zhy.user.ui.home.telephonefare.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zhy.user.R;
import com.zhy.user.framework.base.ListViewMvpActivity;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.ui.home.telephonefare.adapter.RechargeOrderAdapter;
import com.zhy.user.ui.home.telephonefare.bean.InsertRechargePhoneResponse;
import com.zhy.user.ui.home.telephonefare.bean.RechargeTypeResponse;
import com.zhy.user.ui.home.telephonefare.bean.RechargephoneResponse;
import com.zhy.user.ui.home.telephonefare.presenter.RechargephoneHistoryPresenter;
import com.zhy.user.ui.home.telephonefare.view.RechargephoneHistoryView;

import java.util.ArrayList;
import java.util.List;

public class RechargeOrderActivity extends ListViewMvpActivity<RechargephoneHistoryView, RechargephoneHistoryPresenter> implements View.OnClickListener, RechargephoneHistoryView {


    /**
     * Backing list shared with the adapter and initListView; it is changed in place, never
     * replaced, so the adapter keeps seeing the rows.
     */
    private List<RechargephoneResponse.RechargePhoneListBean> history_list;
    private LinearLayout layout_empty;
    private TextView rb1, rb2;
    private RadioGroup myOrder_tabs;
    private PullToRefreshListView lv_content;
    private View line1, line2;
    RechargeOrderAdapter rechargeOrderAdapter;
    /**
     * Order type sent with every request; "3" is rb1's tab and "4" is rb2's.
     */
    String type = "3";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_recharge_order);
        initView();
    }

    @Override
    public void request() {
        // Offline, no request is made, and the progress dialog and the refresh spinner are both
        // ended so the list does not stay loading.
        if (isNetConnected) {
            getPresenter().rechargephone(SharedPrefHelper.getInstance().getUserId(), currPage + "", "10",type);
        } else {
            dismissProgressDialog();
            showToast("网络异常，请稍后再试");
            lv_content.onRefreshComplete();
        }
    }

    private void initView() {
        rb1 = (TextView) findViewById(R.id.rb1);
        rb1.setOnClickListener(this);
        rb2 = (TextView) findViewById(R.id.rb2);
        rb2.setOnClickListener(this);
        myOrder_tabs = (RadioGroup) findViewById(R.id.myOrder_tabs);
        myOrder_tabs.setOnClickListener(this);
        line1 = findViewById(R.id.line1);
        line2 = findViewById(R.id.line2);
        lv_content = (PullToRefreshListView) findViewById(R.id.lv_content);
        lv_content.setOnClickListener(this);
        layout_empty = (LinearLayout) findViewById(R.id.layout_empty);
        layout_empty.setOnClickListener(this);
        initData();
    }

    private void initData() {
        rechargeOrderAdapter = new RechargeOrderAdapter(RechargeOrderActivity.this);

        history_list = new ArrayList<>();
        rechargeOrderAdapter.setItemList(history_list);

        lv_content.setAdapter(rechargeOrderAdapter);
        // The dialog is shown before initListView sets up paging over history_list; the offline
        // path in request() dismisses it.
        showProgressDialog();
        initListView(lv_content, history_list);
    }

    /**
     * presenter层，此处不用修改
     */
    @Override
    public RechargephoneHistoryPresenter createPresenter() {
        return new RechargephoneHistoryPresenter();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            // Page 1 is set before fetching so the callback clears the previous tab's rows instead
            // of appending to them.
            case R.id.rb1:
                type = "3";
                currPage = 1;
                line1.setVisibility(View.VISIBLE);
                line2.setVisibility(View.INVISIBLE);
                rb1.setTextColor(getResources().getColor(R.color.blue));
                rb2.setTextColor(getResources().getColor(R.color.black));
                getPresenter().rechargephone(SharedPrefHelper.getInstance().getUserId(), currPage + "", "10",type);
                break;
            case R.id.rb2:
                type = "4";
                currPage = 1;
                line1.setVisibility(View.INVISIBLE);
                line2.setVisibility(View.VISIBLE);
                rb1.setTextColor(getResources().getColor(R.color.black));
                rb2.setTextColor(getResources().getColor(R.color.blue));
                getPresenter().rechargephone(SharedPrefHelper.getInstance().getUserId(), currPage + "", "10",type);
                break;
            default:
                break;
        }
    }

    @Override
    public void rechargephone(RechargephoneResponse response) {
        stopRefresh();
        // Page 1 replaces the list and later pages append, so after a tab switch only the new
        // type's orders remain.
        if (currPage == 1) {
            history_list.clear();
        }
        history_list.addAll(response.getRechargePhoneList());

        rechargeOrderAdapter.notifyDataSetChanged();
        // Called after the list is updated, so it sees the new row count for layout_empty.
        endRefresh(layout_empty);
    }

    /**
     * 套餐列表
     */
    @Override
    public void getItemInfo(RechargeTypeResponse response) {

    }

    /**
     * 充值
     */
    @Override
    public void insertRechargePhone(InsertRechargePhoneResponse response) {
    }
}
