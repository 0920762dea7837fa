/*
 * Shows a household's property-fee bill and lets the user add 3, 6, 9 or 12 months of prepaid fee
 * before creating a payment order. On creation it registers with EventBus, binds the views and,
 * when an address arrives in the intent extras, asks the presenter for fee data. setData then
 * fills the screen and the shared fields: arrears bjmoney, monthly unitPrice, address ids and
 * paymentTime. The month checkboxes recompute chargeMoney, chargeMonth, payMoney and the end time
 * from those fields, and the confirm button sends them to the presenter. A created order opens the
 * pay screen, and a payment-success event closes this screen.
 */
package com.zhy.user.ui.home.payment.activity.property;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.base.MvpSimpleActivity;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.framework.utils.CommonUtil;
import com.zhy.user.framework.utils.DateUtil;
import com.zhy.user.framework.utils.StringUtil;
import com.zhy.user.framework.widget.TitleBarView;
import com.zhy.user.receiver.MessageEvent;
import com.zhy.user.ui.home.payment.bean.FamilyAddressBean;
import com.zhy.user.ui.home.payment.bean.InsertPaymentResponse;
import com.zhy.user.ui.home.payment.bean.PropertyFeeResponse;
import com.zhy.user.ui.home.payment.presenter.property.PropertyFeePresenter;
import com.zhy.user.ui.home.payment.view.property.PropertyFeeView;

import java.text.ParseException;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 物业费
 */
public class PropertyFeeActivity extends MvpSimpleActivity<PropertyFeeView,PropertyFeePresenter> implements PropertyFeeView,View.OnClickListener {
    private TitleBarView titlebarView;
    private TextView tvCommunity,tvRoomNum,tvCardinality,tvPayable,tvStartTime,tvEndTime,tvLastStartTime,tvLastEndTime,tvBjMoney;
    private CheckBox cbPayable,cbPiercing,cbMonth3,cbMonth6,cbMonth9,cbMonth12;
    private Button btConfirm;
    private RelativeLayout rlBjMoney,rlLastStartTime,rlLastEndTime;
    /**
     * Arrears parsed from the response; it stays at its previous value, initially 0, when the
     * response string is empty.
     */
    private double bjmoney;
    /**
     * paymentTime is the start of the new period and also the base that setMonth shifts from.
     * paymentMoney is the raw arrears string sent with the order.
     */
    private String paymentTime,paymentMoney;
    private String address,cityId,communityId,unitId,buildingId,hnId;

    private FamilyAddressBean addressBean;
    private String familyType="1";
    private double unitPrice;//每月物业费
    private double chargeMoney=0;//所充金额
    /**
     * Holds a code rather than a count: 1, 2, 3 or 4 for 3, 6, 9 or 12 months, and 0 when no box
     * is checked.
     */
    private int chargeMonth=0;//所充月份
    /**
     * Arrears plus the chosen prepaid amount; this is the amount passed on to the pay screen.
     */
    private double payMoney;//应付金额

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_payment_propertyfee);
        // Paired with the unregister in onDestroy, so payment-success events reach this screen
        // only while it exists.
        EventBus.getDefault().register(this);//注册事件
        initView();
    }

    @Override
    public PropertyFeePresenter createPresenter() {
        return new PropertyFeePresenter();
    }

    private void initView(){
        Bundle bundle=getIntent().getExtras();
        if (bundle!=null){
            addressBean= (FamilyAddressBean) bundle.getSerializable("address");
            familyType=bundle.getString("familyType");
        }
        titlebarView= (TitleBarView) findViewById(R.id.titlebar_view);
        tvCommunity= (TextView) findViewById(R.id.tv_community);
        tvRoomNum= (TextView) findViewById(R.id.tv_roomNum);
        tvCardinality= (TextView) findViewById(R.id.tv_cardinality);
        cbPayable= (CheckBox) findViewById(R.id.cb_payable);
        cbPiercing= (CheckBox) findViewById(R.id.cb_piercing);
        cbMonth3= (CheckBox) findViewById(R.id.cb_month3);
        cbMonth6= (CheckBox) findViewById(R.id.cb_month6);
        cbMonth9= (CheckBox) findViewById(R.id.cb_month9);
        cbMonth12= (CheckBox) findViewById(R.id.cb_month12);
        tvPayable= (TextView) findViewById(R.id.tv_payable);
        tvStartTime= (TextView) findViewById(R.id.tv_startTime);
        tvEndTime= (TextView) findViewById(R.id.tv_endTime);
        btConfirm= (Button) findViewById(R.id.bt_confirm);
        btConfirm.setOnClickListener(this);
        tvLastStartTime= (TextView) findViewById(R.id.tv_lastStartTime);
        tvLastEndTime= (TextView) findViewById(R.id.tv_lastEndTime);
        tvBjMoney= (TextView) findViewById(R.id.tv_bjMoney);
        rlBjMoney= (RelativeLayout) findViewById(R.id.rl_bjMoney);
        rlLastStartTime= (RelativeLayout) findViewById(R.id.rl_lastStartTime);
        rlLastEndTime= (RelativeLayout) findViewById(R.id.rl_lastEndTime);
        setListener();
        if (addressBean!=null){
            // Fee data is requested only when an address was passed in. Without one, setData is
            // never called and every amount stays 0.
            getPresenter().managementFee(SharedPrefHelper.getInstance().getUserId(),"5",addressBean.getHn_id());
        }

    }

    public void setListener(){
        titlebarView.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                bundle.putSerializable("address",addressBean);
                UIManager.turnToAct(PropertyFeeActivity.this,CostDetailsActivity.class,bundle);
            }
        });
        // The four month boxes act as one exclusive choice; each branch clears the other three
        // before setting its own values.
        cbMonth3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
               if (isChecked){
                   // The order matters. Unchecking another box fires its listener's else branch,
                   // which zeroes chargeMoney and resets payMoney, so this box's values must be
                   // written afterwards.
                   cbMonth6.setChecked(false);
                   cbMonth9.setChecked(false);
                   cbMonth12.setChecked(false);
                   // Example: a unitPrice of 250 gives chargeMoney 750. With bjmoney 120, payMoney
                   // becomes 870.
                   chargeMoney=unitPrice*3;
                   chargeMonth=1;
                   // End time is the start plus 2 months, because the start month counts as the
                   // first of the three.
                   tvEndTime.setText(setMonth(2));
                   payMoney=bjmoney+chargeMoney;
                   tvPayable.setText(""+CommonUtil.getTwoDecimal(payMoney));//应付金额
               }else {
                   // Runs both when the user unchecks this box and when another box is chosen. The
                   // total falls back to arrears only.
                   chargeMoney=0;
                   chargeMonth=0;
                   payMoney=bjmoney;
                   tvPayable.setText(""+CommonUtil.getTwoDecimal(payMoney));//应付金额
               }
            }
        });
        // Same as the 3-month box, with 6 months, code 2 and an end offset of 5.
        cbMonth6.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked){
                    cbMonth3.setChecked(false);
                    cbMonth9.setChecked(false);
                    cbMonth12.setChecked(false);
                    chargeMoney=unitPrice*6;
                    chargeMonth=2;
                    tvEndTime.setText(setMonth(5));
                    payMoney=bjmoney+chargeMoney;
                    tvPayable.setText(""+CommonUtil.getTwoDecimal(payMoney));//应付金额
                }else {
                    chargeMoney=0;
                    chargeMonth=0;
                    payMoney=bjmoney;
                    tvPayable.setText(""+CommonUtil.getTwoDecimal(payMoney));//应付金额
                }
            }
        });
        // Same pattern for 9 months, code 3 and an end offset of 8.
        cbMonth9.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked){
                    cbMonth3.setChecked(false);
                    cbMonth6.setChecked(false);
                    cbMonth12.setChecked(false);
                    chargeMoney=unitPrice*9;
                    chargeMonth=3;
                    tvEndTime.setText(setMonth(8));
                    payMoney=bjmoney+chargeMoney;
                    tvPayable.setText(""+CommonUtil.getTwoDecimal(payMoney));//应付金额
                }else {
                    chargeMoney=0;
                    chargeMonth=0;
                    payMoney=bjmoney;
                    tvPayable.setText(""+CommonUtil.getTwoDecimal(payMoney));//应付金额
                }
            }
        });
        // Same pattern for 12 months, code 4 and an end offset of 11.
        cbMonth12.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked){
                    cbMonth3.setChecked(false);
                    cbMonth6.setChecked(false);
                    cbMonth9.setChecked(false);
                    chargeMoney=unitPrice*12;
                    chargeMonth=4;
                    tvEndTime.setText(setMonth(11));
                    payMoney=bjmoney+chargeMoney;
                    tvPayable.setText(""+CommonUtil.getTwoDecimal(payMoney));//应付金额
                }else {
                    chargeMoney=0;
                    chargeMonth=0;
                    payMoney=bjmoney;
                    tvPayable.setText(""+CommonUtil.getTwoDecimal(payMoney));//应付金额
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.bt_confirm:
                submit();
                break;
        }
    }


    /**
     * Presenter callback that fills the screen. It must run before any month box is used, since
     * the boxes read unitPrice, bjmoney and paymentTime.
     */
    @Override
    public void setData(PropertyFeeResponse mResponse) {
        if (mResponse!=null){
            if (!TextUtils.isEmpty(mResponse.getBjmoney())){
                bjmoney=Double.parseDouble(mResponse.getBjmoney());
            }

            paymentMoney=mResponse.getBjmoney();
            // Resets the total to arrears only, so no prepaid months are counted yet.
            payMoney=bjmoney;//默认应付金额等于bjmoney
            tvBjMoney.setText(""+CommonUtil.getTwoDecimal(bjmoney));
            // Positive arrears check the payable box and show the arrears row. Otherwise the other
            // box is checked and the row is hidden.
            if (bjmoney>0.00){
                cbPayable.setChecked(true);
                cbPiercing.setChecked(false);
                rlBjMoney.setVisibility(View.VISIBLE);
            }else {
                cbPayable.setChecked(false);
                cbPiercing.setChecked(true);
                rlBjMoney.setVisibility(View.GONE);
            }
            /**小区信息**/
            if (mResponse.getCommunity()!=null){
                /***1:小区，2 道路、楼宇。若=2 road_name字段有值*/
                if (mResponse.getCommunity().getHouseType()==1){
                    if (!TextUtils.isEmpty(mResponse.getCommunity().getCommunity())){
                        tvCommunity.setText(mResponse.getCommunity().getCommunity());
                    }
                }else {
                    if (!TextUtils.isEmpty(mResponse.getCommunity().getRoad_name())){
                        tvCommunity.setText(mResponse.getCommunity().getRoad_name());
                    }
                }
                if (!TextUtils.isEmpty(mResponse.getCommunity().getHn_name())){
                    tvRoomNum.setText(mResponse.getCommunity().getHn_name());
                }
                // Monthly fee is the unit price times the charged area; for example, 2.5 × 100
                // gives 250.
                unitPrice =mResponse.getCommunity().getP_money()*mResponse.getCommunity().getH_area();//每月物业费为收费面积*单价
                if (StringUtil.isNotNull(""+unitPrice)&&unitPrice!=0){
                    tvCardinality.setText(""+CommonUtil.getTwoDecimal(unitPrice));//基数
                }else {
                    tvCardinality.setText("0.00");//基数
                }
                // These ids and the address built below are sent unchanged with the order in
                // insertPayment.
                cityId=mResponse.getCommunity().getCity();
                communityId=mResponse.getCommunity().getCommunity_id()+"";
                unitId=mResponse.getCommunity().getUnit();
                buildingId=mResponse.getCommunity().getBuild();
                hnId=mResponse.getCommunity().getHouse();
                // Type 2 builds the address from the road name, and any other type builds it from
                // the community name, each followed by the room name.
                if (mResponse.getCommunity().getHouseType()==2){
                    address=mResponse.getCommunity().getRoad_name()+mResponse.getCommunity().getHn_name();
                }else {
                    address=mResponse.getCommunity().getCommunity()+mResponse.getCommunity().getHn_name();
                }
            }
            /**上次缴费信息**/
            if (mResponse.getUs()!=null){
                if (!TextUtils.isEmpty(mResponse.getUs().getStarttime())){//开始时间
                    tvLastStartTime.setText(mResponse.getUs().getStarttime());
                }else {
                    rlLastStartTime.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(mResponse.getUs().getPayment_time())){//缴费时间
                    // Remembers the last payment time here, so that setMonth below shifts from it.
                    paymentTime=mResponse.getUs().getPayment_time();
                }
            }
            if (!TextUtils.isEmpty(paymentTime)){//缴费时间
                tvLastEndTime.setText(mResponse.getUs().getPayment_time());
                // The new period starts one month after the last recorded payment time.
                paymentTime=setMonth(1);
                tvStartTime.setText(paymentTime);

            }else {
                // With no previous payment, the period starts at the current time and the last-end
                // row is hidden.
                paymentTime=setMonth(0);
                tvStartTime.setText(paymentTime);
                rlLastEndTime.setVisibility(View.GONE);
            }
        }
    }

    /**提交**/
    private void submit(){
        // Example: with bjmoney 120 and no box checked, the first test fails and 0 < 120 shows the
        // second toast. With 3 months at 250, 750 ≥ 120 places the order. With zero arrears and no
        // box checked, the first toast appears.
        if (bjmoney<=0&&chargeMonth==0){
            showToast("请先选择预充月份");
        }else if (chargeMoney>=bjmoney){
            insertPayment(""+chargeMoney,""+chargeMonth);
        }else {
            showToast("欠费较多");
        }

    }

    /**生成订单**/
    public void insertPayment(String chargeMoney,String chargeMonth) {
        // Arrears and prepaid amounts go as separate strings, together with the month code, the
        // address ids and paymentTime.
        getPresenter().insertPayment(SharedPrefHelper.getInstance().getUserId(),familyType,paymentMoney,chargeMoney,chargeMonth,address,cityId,communityId,unitId,buildingId,hnId,paymentTime);
    }

    @Override
    public void submitSucc(InsertPaymentResponse.UserBean bean) {
        if (bean!=null){
            // Hands the order number and payMoney, arrears plus prepaid, to the pay-selection
            // screen, then closes this one.
            UIManager.turnToSelectPayActivity(this,bean.getOrderNum(),payMoney+"","4",true);
            finish();
        }
    }
    /**
     * Returns paymentTime shifted by num months, or the current time shifted when paymentTime is
     * empty. Both input and output use the yyyy-MM-dd HH:mm:ss pattern.
     */
    public String setMonth(int num){
        Calendar cal=Calendar.getInstance();
        try {
            if (!TextUtils.isEmpty(paymentTime)){
                cal.setTime(DateUtil.stringToDate(paymentTime,"yyyy-MM-dd HH:mm:ss"));
            }
            cal.add(Calendar.MONTH, num);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return DateUtil.dateToString(cal.getTime(),"yyyy-MM-dd HH:mm:ss");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        // Balance, WeChat and Alipay payment-success events all close the screen. Other codes are
        // ignored.
        switch (event.getCode()) {
            case MessageEvent.PAY_SUCC_BALANCE:
                finish();
                break;
            case MessageEvent.PAY_SUCC_WX:
                finish();
                break;

            case MessageEvent.PAY_SUCC_ALI:
                finish();
                break;

        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from holding and calling this finished screen.
        EventBus.getDefault().unregister(this);
    }
}
