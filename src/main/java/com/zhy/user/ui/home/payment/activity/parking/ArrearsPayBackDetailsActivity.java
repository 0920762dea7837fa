/*
 * Shows one unpaid parking record passed in by the launching intent and starts payment for it.
 * Plate, space, entry time, duration and amount come from the record, while the current time is
 * formatted from the device clock when the screen opens. The pay button runs the same two-step
 * presenter chain as the arrears list: arrearageFee fetches the fee details for the record's paId,
 * its callback calls beginFeePay, and a returned order opens the pay-way screen and closes this
 * one.
 */
package com.zhy.user.ui.home.payment.activity.parking;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.framework.base.MvpSimpleActivity;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.ui.home.market.view.ArrearageListView;
import com.zhy.user.ui.home.payment.bean.ArrearageFeeResponse;
import com.zhy.user.ui.home.payment.bean.ArrearageListResponse;
import com.zhy.user.ui.home.payment.bean.BeginFeePayResponse;
import com.zhy.user.ui.home.payment.bean.MyCarListResponse;
import com.zhy.user.ui.home.payment.bean.MyFeeResponse;
import com.zhy.user.ui.home.payment.bean.TempFeeResponse;
import com.zhy.user.ui.home.payment.presenter.ArrearageLisPresenter;
import com.zhy.user.ui.pay.SelectPayWayActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ArrearsPayBackDetailsActivity extends MvpSimpleActivity<ArrearageListView,ArrearageLisPresenter>implements ArrearageListView, View.OnClickListener{
    private TextView license_plate_tv,parking_position_tv,einlass_tv,current_time_tv,parking_duration_tv,pay_money_tv;
    private Button pay_btn;

    /**
     * Replaced in initView by the intent's "bean" extra; this default instance only lasts until
     * then.
     */
    ArrearageListResponse.DataBean dataBean = new ArrearageListResponse.DataBean();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_arrearspayback_details);
        initView();
    }

    private void initView() {
        // initView uses the record right after reading it, so this screen expects to be launched
        // with a "bean" extra.
        dataBean = (ArrearageListResponse.DataBean)getIntent().getSerializableExtra("bean");
        license_plate_tv = findViewById(R.id.license_plate_tv);
        parking_position_tv = findViewById(R.id.parking_position_tv);
        einlass_tv = findViewById(R.id.einlass_tv);
        current_time_tv = findViewById(R.id.current_time_tv);
        parking_duration_tv = findViewById(R.id.parking_duration_tv);
        pay_money_tv = findViewById(R.id.pay_money_tv);
        pay_btn = findViewById(R.id.pay_btn);
        pay_btn.setOnClickListener(this);
        // Null text fields of the record are mapped to empty strings before being shown.
        license_plate_tv.setText(dataBean.getPlateNum() == null ? "" : dataBean.getPlateNum());
        parking_position_tv.setText(dataBean.getSpaceName() == null ? "" : dataBean.getSpaceName());
        einlass_tv.setText(dataBean.getStartTime() == null ? "" : dataBean.getStartTime());

        // Year, month, day, hour and minute in Chinese date style; the label is set once and not
        // updated while the screen stays open.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        Date curDate = new Date(System.currentTimeMillis());
        String str = formatter.format(curDate);
        current_time_tv.setText(str);


        parking_duration_tv.setText(dataBean.getPeriod() == null ? "" : dataBean.getPeriod());
        pay_money_tv.setText(dataBean.getMoney() == null ? "" : dataBean.getMoney());
    }

    @Override
    public ArrearageLisPresenter createPresenter() {
        return new ArrearageLisPresenter();
    }

    @Override
    public void arrearageList(ArrearageListResponse response) {

    }

    @Override
    public void myCarList(MyCarListResponse response) {

    }

    @Override
    public void arrearageFee(ArrearageFeeResponse response) {
        // Same argument mapping as the arrears list: fee times, money, plate, space name,
        // community id and paId plus the user id, with the other parameters left empty.
        getPresenter().beginFeePay(response.getFee().getFeeEndTime(), response.getFee().getFeeStartTime(), response.getFee().getMoney(), response.getFee().getPlateNum(), response.getFee().getSpaceName(), response.getFee().getCommunityId()+"", "", response.getFee().getPaId()+"", SharedPrefHelper.getInstance().getUserId(), "", "");
    }

    @Override
    public void beginFeePay(BeginFeePayResponse response) {
        // A response without an order leaves this screen as it is; otherwise payment continues in
        // SelectPayWayActivity and this screen finishes.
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

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.pay_btn:
                // paId is concatenated onto an empty string, so the presenter receives it as text
                // whatever its type.
                getPresenter().arrearageFee(SharedPrefHelper.getInstance().getUserId(),""+dataBean.getPaId());
                break;
        }
    }
}
