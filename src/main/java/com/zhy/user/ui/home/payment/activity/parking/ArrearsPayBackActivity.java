/*
 * Lists the user's unpaid parking fee records page by page and lets one be paid. Tapping a row
 * asks the presenter for that record's fee details by its paId. The arrearageFee callback forwards
 * those details to beginFeePay, and the beginFeePay callback opens the pay-way screen with the
 * returned order and closes this list. The car-list, temporary-fee, my-fee and car-number
 * callbacks come from the shared ArrearageListView interface and have empty bodies here.
 */
package com.zhy.user.ui.home.payment.activity.parking;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zhy.user.R;
import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.framework.base.ListViewMvpActivity;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.framework.utils.LogUtil;
import com.zhy.user.ui.home.market.view.ArrearageListView;
import com.zhy.user.ui.home.payment.adapter.ArrearsPayBackAdapter;
import com.zhy.user.ui.home.payment.bean.ArrearageFeeResponse;
import com.zhy.user.ui.home.payment.bean.ArrearageListResponse;
import com.zhy.user.ui.home.payment.bean.BeginFeePayResponse;
import com.zhy.user.ui.home.payment.bean.MyCarListResponse;
import com.zhy.user.ui.home.payment.bean.MyFeeResponse;
import com.zhy.user.ui.home.payment.bean.TempFeeResponse;
import com.zhy.user.ui.home.payment.presenter.ArrearageLisPresenter;
import com.zhy.user.ui.pay.SelectPayWayActivity;

import java.util.ArrayList;
import java.util.List;

public class ArrearsPayBackActivity extends ListViewMvpActivity<ArrearageListView, ArrearageLisPresenter> implements ArrearageListView {
    private PullToRefreshListView lv_content;
    private LinearLayout layout_empty;
    ArrearsPayBackAdapter adapter;
    List<ArrearageListResponse.DataBean> dataBeanList;
    /**
     * Community id read from the launching intent in initView and sent with every list request.
     */
    String hn_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_arrearspayback);
        initView();
    }

    /**
     * Fetches page currPage of the arrears list with a fixed page size of 10 and an empty third
     * argument. Without a network connection it instead hides the progress dialog, shows a
     * network-error toast and ends the pull-to-refresh.
     */
    @Override
    public void request() {
        if (isNetConnected) {
            getPresenter().arrearageList(SharedPrefHelper.getInstance().getUserId(), hn_id, "", currPage + "", "10");
        } else {
            dismissProgressDialog();
            showToast("网络异常，请稍后再试");
            lv_content.onRefreshComplete();
        }
    }

    private void initView() {
        hn_id = getIntent().getStringExtra("hn_id");
        lv_content = findViewById(R.id.lv_content);
        layout_empty = findViewById(R.id.layout_empty);
        adapter = new ArrearsPayBackAdapter(this);
        dataBeanList = new ArrayList<>();
        // The adapter is handed dataBeanList itself, and arrearageList later clears and fills this
        // same list in place, so notifyDataSetChanged is enough to redraw it.
        adapter.setItemList(dataBeanList);
        lv_content.setAdapter(adapter);
        showProgressDialog();
        initListView(lv_content,dataBeanList);

        // A row tap passes only the record's paId; the payment order is built later from the fee
        // details the server returns for it.
        adapter.setSetClick(new ArrearsPayBackAdapter.setClick() {
            @Override
            public void OnClicItem(int position, String paId) {
                getPresenter().arrearageFee(SharedPrefHelper.getInstance().getUserId(),paId);

            }
        });
    }

    @Override
    public ArrearageLisPresenter createPresenter() {
        return new ArrearageLisPresenter();
    }

    @Override
    public void arrearageList(ArrearageListResponse response) {
        stopRefresh();
        // Page 1 replaces the shown rows and any later page appends: loading page 1 and then page
        // 2 with 10 rows each leaves 20 rows.
        if (currPage == 1) {
            dataBeanList.clear();
        }
        dataBeanList.addAll(response.getData());
        adapter.notifyDataSetChanged();
        endRefresh(layout_empty);
    }

    @Override
    public void myCarList(MyCarListResponse response) {
    }

    @Override
    public void arrearageFee(ArrearageFeeResponse response) {
        LogUtil.log(response.getFee().getPaId()+"========getPfId==========");
        LogUtil.log(response.getFee().getSpaceName()+"=========getSpaceName=========");
        LogUtil.log(response.getFee().getCommunityId()+"=========getCommunityId=========");
        LogUtil.log(response.getFee().getPlateNum()+"=========getPlateNum=========");
        // Passes the fee's end and start times, money, plate, space name, community id and paId,
        // plus the user id, to beginFeePay; the remaining parameters are sent as empty strings.
        getPresenter().beginFeePay(response.getFee().getFeeEndTime(), response.getFee().getFeeStartTime(), response.getFee().getMoney(), response.getFee().getPlateNum(), response.getFee().getSpaceName(), response.getFee().getCommunityId()+"", "", response.getFee().getPaId()+"", SharedPrefHelper.getInstance().getUserId(), "", "");
    }

    @Override
    public void beginFeePay(BeginFeePayResponse response) {
        // Without an order nothing happens and the list stays open. With one, the trade number and
        // amount go to SelectPayWayActivity together with fixed pay_type and if_chongzhi values,
        // and this screen finishes.
        if(response.getOrder() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("orderNum", response.getOrder().getTradeNum());
            bundle.putString("pay_money", response.getOrder().getMoney());
            bundle.putString("pay_type", "5");
            bundle.putString("if_chongzhi","0");
            UIManager.turnToAct(this, SelectPayWayActivity.class,bundle);
            finish();
        }
    }

    @Override
    public void tempFee(TempFeeResponse tempFeeResponse) {
    }

    @Override
    public void myFee(MyFeeResponse myFeeResponse) {
    }

    @Override
    public void newCarNum(BaseResponse response) {

    }

    @Override
    public void updateCarNum(BaseResponse response) {

    }
}
