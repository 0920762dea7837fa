/*
 * Runs a parking fee payment screen whose mode comes from the launch intent: type "1" offers 1, 3,
 * 6 or 9 month prepayments, and type "2" offers 3, 6, 9 or 12 months plus a month or year period.
 * On creation it subscribes to EventBus, binds the views and, for either type, asks the presenter
 * for the user's fee. The myFee callback stores the fee fields and unit price that the month rows
 * then multiply into prepayMoney, chargeMonth, money and an end date. Tapping pay sends those
 * values through the presenter's beginFeePay. Its callback then opens the payment chooser and
 * closes this screen, and payment-success events also close it.
 */
package com.zhy.user.ui.home.payment.activity.parking;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.framework.base.MvpSimpleActivity;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.framework.utils.DateUtil;
import com.zhy.user.framework.utils.LogUtil;
import com.zhy.user.framework.widget.TitleBarView;
import com.zhy.user.receiver.MessageEvent;
import com.zhy.user.ui.home.market.view.ArrearageListView;
import com.zhy.user.ui.home.payment.bean.ArrearageFeeResponse;
import com.zhy.user.ui.home.payment.bean.ArrearageListResponse;
import com.zhy.user.ui.home.payment.bean.BeginFeePayResponse;
import com.zhy.user.ui.home.payment.bean.MyCarListResponse;
import com.zhy.user.ui.home.payment.bean.MyFeeResponse;
import com.zhy.user.ui.home.payment.bean.TempFeeResponse;
import com.zhy.user.ui.home.payment.presenter.ArrearageLisPresenter;

import java.text.ParseException;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TemporaryParkingActivity extends MvpSimpleActivity<ArrearageListView, ArrearageLisPresenter> implements ArrearageListView, View.OnClickListener {

    private TitleBarView titlebar;
    private RadioGroup rg1;
    private RadioButton rb1;
    private RadioButton rb2;
    private TextView car_num_tv;
    private TextView parking_lot_tv;
    private TextView money_tv;
    private LinearLayout ll_month;
    private CheckBox cb_month;
    private RelativeLayout this_pay_rl;
    private LinearLayout ll;
    private TextView tv_cardinality;
    private TextView pay_tv;
    /**
     * Starts false, so the first tap on pay_type_rl hides pay_type_ll and shows the up icon; each
     * later tap flips both back.
     */
    public boolean if_open = false;
    private RelativeLayout pay_type_rl;
    private ImageView type_img;
    private LinearLayout pay_type_ll;
    private RelativeLayout monthly_payment_rl;
    private RelativeLayout year_payment_rl;
    private ImageView monthly_payment_checkbox;
    private ImageView year_payment_checkbox;
    /**
     * Intent extra that picks the mode; initView calls equals on it, so it must not be null.
     */
    String type;
    /**
     * Intent extra compared with "year"; only the type "2" setup and the click handlers read it,
     * and they call equals, so it must be non-null once they run.
     */
    String period;
    /**
     * Set to "month" or "year" by the period rows and sent on monthly periods; it stays null until
     * one of those rows is tapped.
     */
    String changeTo;
    String feeEndTime;
    String feeStartTime;
    String money;
    String plateName;
    String plateNum;
    String spaceName;
    String communityId;
    String paId;
    String hn_id;
    private LinearLayout ll_month3;
    private CheckBox cb_month3;
    private LinearLayout ll_month6;
    private CheckBox cb_month6;
    private LinearLayout ll_month9;
    private CheckBox cb_month9;
    private LinearLayout ll_month12;
    private CheckBox cb_month12;
    private double payableMoney = 0.00;//临停车年缴费或月缴费标准费用

    private LinearLayout type_ll;
    private LinearLayout next_pay_ll;
    private TextView this_start_tv;
    private TextView this_end_tv;
    private LinearLayout month_ll;
    private TextView tv_starttime;
    private TextView tv_lastTime;
    private TextView tv_payable;
    /**
     * Parsed from the fee price in myFee and multiplied by the chosen month count, so it stays 0.0
     * until that response arrives.
     */
    private double unitPrice;
    private TextView tv_month3;
    private TextView tv_month6;
    private TextView tv_month9;
    private TextView tv_month12;
    private double prepayMoney = 0.00;//预冲值
    /**
     * Number of months sent to beginFeePay; 0 means no row is selected, and the type "2" payment
     * then sends "12" instead.
     */
    private int chargeMonth = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_temporary_parking);
        // Paired with the unregister in onDestroy; without it the payment-success events below
        // could not close this screen.
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView() {
        hn_id = getIntent().getStringExtra("hn_id");
        plateName = getIntent().getStringExtra("plateName");
        type = getIntent().getStringExtra("type");
        period = getIntent().getStringExtra("period");
        titlebar = (TitleBarView) findViewById(R.id.titlebar_view);
        car_num_tv = (TextView) findViewById(R.id.car_num_tv);
        parking_lot_tv = (TextView) findViewById(R.id.parking_lot_tv);
        money_tv = (TextView) findViewById(R.id.money_tv);
        pay_tv = (TextView) findViewById(R.id.pay_tv);
        pay_type_rl = (RelativeLayout) findViewById(R.id.pay_type_rl);
        pay_type_ll = (LinearLayout) findViewById(R.id.pay_type_ll);
        monthly_payment_rl = (RelativeLayout) findViewById(R.id.monthly_payment_rl);
        monthly_payment_checkbox = (ImageView) findViewById(R.id.monthly_payment_checkbox);
        year_payment_rl = (RelativeLayout) findViewById(R.id.year_payment_rl);
        year_payment_checkbox = (ImageView) findViewById(R.id.year_payment_checkbox);
        type_img = (ImageView) findViewById(R.id.type_img);
        tv_starttime = (TextView) findViewById(R.id.tv_starttime);
        tv_lastTime = (TextView) findViewById(R.id.tv_lastTime);
        tv_cardinality = (TextView) findViewById(R.id.tv_cardinality);
        rg1 = (RadioGroup) findViewById(R.id.rg1);
        rb1 = (RadioButton) findViewById(R.id.rb1);
        rb2 = (RadioButton) findViewById(R.id.rb2);
        ll_month3 = (LinearLayout) findViewById(R.id.ll_month3);
        cb_month3 = (CheckBox) findViewById(R.id.cb_month3);
        ll_month6 = (LinearLayout) findViewById(R.id.ll_month6);
        cb_month6 = (CheckBox) findViewById(R.id.cb_month6);
        ll_month9 = (LinearLayout) findViewById(R.id.ll_month9);
        cb_month9 = (CheckBox) findViewById(R.id.cb_month9);
        ll_month12 = (LinearLayout) findViewById(R.id.ll_month12);
        cb_month12 = (CheckBox) findViewById(R.id.cb_month12);
        tv_payable = (TextView) findViewById(R.id.tv_payable);
        this_start_tv = (TextView) findViewById(R.id.this_start_tv);
        next_pay_ll = (LinearLayout) findViewById(R.id.next_pay_ll);
        type_ll = (LinearLayout) findViewById(R.id.type_ll);
        this_pay_rl = (RelativeLayout) findViewById(R.id.this_pay_rl);
        this_end_tv = (TextView) findViewById(R.id.this_end_tv);
        month_ll = (LinearLayout) findViewById(R.id.month_ll);
        ll = (LinearLayout) findViewById(R.id.ll);
        ll_month = (LinearLayout) findViewById(R.id.ll_month);
        cb_month = (CheckBox) findViewById(R.id.cb_month);
        tv_month3 = (TextView) findViewById(R.id.tv_month3);
        tv_month6 = (TextView) findViewById(R.id.tv_month6);
        tv_month9 = (TextView) findViewById(R.id.tv_month9);
        tv_month12 = (TextView) findViewById(R.id.tv_month12);

        ll_month.setOnClickListener(this);
        pay_tv.setOnClickListener(this);
        monthly_payment_rl.setOnClickListener(this);
        year_payment_rl.setOnClickListener(this);
        pay_type_rl.setOnClickListener(this);
        ll_month3.setOnClickListener(this);
        ll_month6.setOnClickListener(this);
        ll_month9.setOnClickListener(this);
        ll_month12.setOnClickListener(this);
        // Only "1" and "2" set a title or request the fee; any other type leaves the rows unpriced
        // and only the radio listener is installed.
        if (type.equals("1")) {
            titlebar.setTitleName("临时停车");
            monthly_payment_rl.setVisibility(View.VISIBLE);
            year_payment_rl.setVisibility(View.GONE);
            month_ll.setVisibility(View.VISIBLE);
            ll.setVisibility(View.VISIBLE);
            // The row views keep their 3, 6, 9 and 12 ids, but in this mode they stand for 1, 3, 6
            // and 9 months, and the click handler prices them the same way.
            tv_month3.setText("1个月");
            tv_month6.setText("3个月");
            tv_month9.setText("6个月");
            tv_month12.setText("9个月");
            getPresenter().myFee(hn_id, SharedPrefHelper.getInstance().getUserId(), plateName);
        } else if (type.equals("2")) {//车位缴费
            titlebar.setTitleName("车位缴费");
            month_ll.setVisibility(View.GONE);
            monthly_payment_rl.setVisibility(View.GONE);
            year_payment_rl.setVisibility(View.VISIBLE);
            ll.setVisibility(View.VISIBLE);
            getPresenter().myFee(hn_id, SharedPrefHelper.getInstance().getUserId(), plateName);
            // For a yearly period the month-period row is made unclickable and the year image is
            // shown as selected.
            if (period.equals("year")) {//年缴
                monthly_payment_rl.setClickable(false);
                year_payment_checkbox.setImageResource(R.mipmap.bg_paymode_pressed);
                monthly_payment_checkbox.setImageResource(R.mipmap.bg_paymode_normal);
            } else {//月缴
                // The 12-month box starts checked, but prepayMoney and chargeMonth stay 0 until a
                // row is tapped; paying then sends chargeMonth as "12" for this type.
                cb_month12.setChecked(true);
                monthly_payment_rl.setClickable(true);
                monthly_payment_checkbox.setImageResource(R.mipmap.bg_paymode_pressed);
                year_payment_checkbox.setImageResource(R.mipmap.bg_paymode_normal);
            }
        }
        initData();
    }

    /**
     * "0" while rb1 is checked and "1" while rb2 is; only the radio listener changes it, and the
     * pay handler reads it.
     */
    String pay_type = "0";

    /**
     * The radio listener uses the months of the checked row: 1, 3, 6 or 9 for type "1", else 3, 6,
     * 9 or 12, as the row taps do. It only updates prepayMoney and chargeMonth, not money or the
     * end-date text. If no box is checked, both keep their previous values.
     */
    private void initData() {
        rg1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                int[] months = type.equals("1") ? new int[]{1, 3, 6, 9} : new int[]{3, 6, 9, 12};
                if (rb1.isChecked()) {
                    pay_type = "0";
                    if (cb_month3.isChecked()) {
                        prepayMoney = unitPrice * months[0];
                        chargeMonth = months[0];
                    } else if (cb_month6.isChecked()) {
                        prepayMoney = unitPrice * months[1];
                        chargeMonth = months[1];
                    } else if (cb_month9.isChecked()) {
                        prepayMoney = unitPrice * months[2];
                        chargeMonth = months[2];
                    } else if (cb_month12.isChecked()) {
                        prepayMoney = unitPrice * months[3];
                        chargeMonth = months[3];
                    }
                }
                if (rb2.isChecked()) {
                    pay_type = "1";
                    if (cb_month3.isChecked()) {
                        prepayMoney = unitPrice * months[0];
                        chargeMonth = months[0];
                    } else if (cb_month6.isChecked()) {
                        prepayMoney = unitPrice * months[1];
                        chargeMonth = months[1];
                    } else if (cb_month9.isChecked()) {
                        prepayMoney = unitPrice * months[2];
                        chargeMonth = months[2];
                    } else if (cb_month12.isChecked()) {
                        prepayMoney = unitPrice * months[3];
                        chargeMonth = months[3];
                    }
                }
            }
        });
    }

    @Override
    public ArrearageLisPresenter createPresenter() {
        return new ArrearageLisPresenter();
    }

    /**
     * These empty callbacks, with newCarNum and updateCarNum below, fill out ArrearageListView;
     * responses arriving through them change nothing here.
     */
    @Override
    public void arrearageList(ArrearageListResponse arrearageListResponse) {

    }

    @Override
    public void myCarList(MyCarListResponse myCarListResponse) {
    }

    @Override
    public void arrearageFee(ArrearageFeeResponse arrearageFeeResponse) {

    }

    @Override
    public void beginFeePay(BeginFeePayResponse beginFeePayResponse) {
        // Without an order nothing happens and the screen stays open. With one, the trade number
        // and amount go to the payment chooser, and finish removes this screen from the back
        // stack.
        if (beginFeePayResponse.getOrder() != null) {
            UIManager.turnToSelectPayActivity(this, beginFeePayResponse.getOrder().getTradeNum(), beginFeePayResponse.getOrder().getMoney(), "5", true);
            finish();
        }
    }

    @Override
    public void tempFee(TempFeeResponse tempFeeResponse) {
        // Fills the same fields as myFee but leaves unitPrice, payableMoney and the date texts
        // unchanged. The ids are concatenated with an empty string so they are stored as text.
        feeEndTime = tempFeeResponse.getFee().getFeeEndTime();
        feeStartTime = tempFeeResponse.getFee().getFeeStartTime();
        money = tempFeeResponse.getFee().getMoney();
        plateNum = tempFeeResponse.getFee().getPlateNum();
        spaceName = tempFeeResponse.getFee().getSpaceName();
        communityId = tempFeeResponse.getFee().getCommunityId() + "";
        paId = tempFeeResponse.getFee().getPaId() + "";
        car_num_tv.setText(tempFeeResponse.getFee().getPlateNum() == null ? "" : tempFeeResponse.getFee().getPlateNum());
        parking_lot_tv.setText(tempFeeResponse.getFee().getSpaceName() == null ? "" : tempFeeResponse.getFee().getSpaceName());
        money_tv.setText(tempFeeResponse.getFee().getMoney() == null ? "" : "￥" + tempFeeResponse.getFee().getMoney());
    }

    @Override
    public void myFee(MyFeeResponse myFeeResponse) {
        // getFee() must be non-null, since every line here dereferences it.
        feeEndTime = myFeeResponse.getFee().getFeeEndTime();
        feeStartTime = myFeeResponse.getFee().getFeeStartTime();
        money = myFeeResponse.getFee().getMoney();
        plateNum = myFeeResponse.getFee().getPlateNum();
        spaceName = myFeeResponse.getFee().getSpaceName();
        communityId = myFeeResponse.getFee().getCommunityId() + "";
        paId = myFeeResponse.getFee().getPaId();
        // The price must be non-null numeric text: Double.parseDouble throws otherwise, and this
        // runs before the null checks on the texts below.
        payableMoney = Double.parseDouble(myFeeResponse.getFee().getPrice());
        car_num_tv.setText(myFeeResponse.getFee().getPlateNum() == null ? "" : myFeeResponse.getFee().getPlateNum());
        parking_lot_tv.setText(myFeeResponse.getFee().getSpaceName() == null ? "" : myFeeResponse.getFee().getSpaceName());
        money_tv.setText(myFeeResponse.getFee().getMoney() == null ? "" : "￥" + myFeeResponse.getFee().getMoney());

        // A missing date still shows its label alone, "起：" or "止：", instead of the text "null".
        tv_starttime.setText(myFeeResponse.getFee().getLastBeginTime() == null ? "起：" : "起：" + myFeeResponse.getFee().getLastBeginTime());
        tv_lastTime.setText(myFeeResponse.getFee().getLastEndTime() == null ? "止：" : "止：" + myFeeResponse.getFee().getLastEndTime());
        tv_cardinality.setText(myFeeResponse.getFee().getPrice() == null ? "" : myFeeResponse.getFee().getPrice());
        tv_payable.setText(myFeeResponse.getFee().getMoney() == null ? "" : myFeeResponse.getFee().getMoney());

        this_start_tv.setText(myFeeResponse.getFee().getFeeStartTime() == null ? "起：" : "起：" + myFeeResponse.getFee().getFeeStartTime());
        this_end_tv.setText(myFeeResponse.getFee().getFeeEndTime() == null ? "止：" : "止：" + myFeeResponse.getFee().getFeeEndTime());
        // unitPrice and payableMoney come from the same price, so both hold, for example, 150.0
        // for a price of "150".
        unitPrice = Double.parseDouble(myFeeResponse.getFee().getPrice());//单价
    }

    @Override
    public void newCarNum(BaseResponse baseResponse) {

    }

    @Override
    public void updateCarNum(BaseResponse baseResponse) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Toggles the pay-type list: hidden with the up icon after an odd number of taps,
            // visible with the down icon after an even number.
            case R.id.pay_type_rl:
                if (if_open != true) {
                    pay_type_ll.setVisibility(View.GONE);
                    type_img.setImageResource(R.mipmap.up_icon);
                    if_open = true;
                } else {
                    pay_type_ll.setVisibility(View.VISIBLE);
                    type_img.setImageResource(R.mipmap.down_icon);
                    if_open = false;
                }
                break;
            // Records the choice in changeTo. When the period is yearly it only clears the monthly
            // image, so the year image stays marked.
            case R.id.monthly_payment_rl://月缴
                changeTo = "month";
                if (period.equals("year")) {//年缴
                    monthly_payment_checkbox.setImageResource(R.mipmap.bg_paymode_normal);
                } else {//月缴

                    monthly_payment_checkbox.setImageResource(R.mipmap.bg_paymode_pressed);
                    year_payment_checkbox.setImageResource(R.mipmap.bg_paymode_normal);

                }
                break;
            case R.id.year_payment_rl://年缴
                changeTo = "year";
                if (period.equals("year")) {//年缴
                    year_payment_checkbox.setImageResource(R.mipmap.bg_paymode_pressed);
                } else {//月缴
                    year_payment_checkbox.setImageResource(R.mipmap.bg_paymode_pressed);
                    monthly_payment_checkbox.setImageResource(R.mipmap.bg_paymode_normal);
                }
                break;
            // A tap on an unchecked row checks it, unchecks the other three and prices it. A tap
            // on the checked row resets prepayMoney and chargeMonth to 0 but leaves the box
            // checked and the texts as they were. For example, with unitPrice 150.0 in type "2",
            // this row gives prepayMoney 450.0, chargeMonth 3 and the text "450.0".
            case R.id.ll_month3:
                if (cb_month3.isChecked()) {
                    LogUtil.log("111111111111111111111");
                    prepayMoney = 0.0;
                    chargeMonth = 0;
                } else {
                    cb_month3.setChecked(true);
                    cb_month6.setChecked(false);
                    cb_month9.setChecked(false);
                    cb_month12.setChecked(false);
                    if (type.equals("1")) {
                        prepayMoney = unitPrice * 1;
                        chargeMonth = 1;
                        // The end date is computed from feeStartTime, not from the previous end,
                        // so each choice replaces the last one instead of adding to it.
                        this_end_tv.setText("末：" + setMonth(feeStartTime, 1));
                    } else {
                        prepayMoney = unitPrice * 3;
                        chargeMonth = 3;
                        this_end_tv.setText("末：" + setMonth(feeStartTime, 3));
                    }
                    // money is overwritten with the selection's amount, and the non-type-"2"
                    // payment sends it. The server's amount is lost from here on.
                    money = prepayMoney + "";
                    tv_payable.setText(prepayMoney + "");
                    money_tv.setText(prepayMoney + "");
                }
                break;

            // Same pattern as the first row: 3 months for type "1", else 6. With unitPrice 150.0
            // in type "2" that gives 900.0.
            case R.id.ll_month6:
                if (cb_month6.isChecked()) {
                    prepayMoney = 0.0;
                    chargeMonth = 0;
                } else {
                    cb_month3.setChecked(false);
                    cb_month6.setChecked(true);
                    cb_month9.setChecked(false);
                    cb_month12.setChecked(false);
                    if (type.equals("1")) {
                        prepayMoney = unitPrice * 3;
                        chargeMonth = 3;
                        money = prepayMoney + "";
                        this_end_tv.setText("末：" + setMonth(feeStartTime, 3));
                    } else {
                        prepayMoney = unitPrice * 6;
                        chargeMonth = 6;
                        money = prepayMoney + "";
                        this_end_tv.setText("末：" + setMonth(feeStartTime, 6));
                    }
                    tv_payable.setText(prepayMoney + "");
                    money_tv.setText(prepayMoney + "");
                }
                break;
            // Same pattern: 6 months for type "1", else 9.
            case R.id.ll_month9:
                if (cb_month9.isChecked()) {
                    prepayMoney = 0.0;
                    chargeMonth = 0;
                } else {
                    cb_month3.setChecked(false);
                    cb_month6.setChecked(false);
                    cb_month9.setChecked(true);
                    cb_month12.setChecked(false);
                    if (type.equals("1")) {
                        prepayMoney = unitPrice * 6;
                        chargeMonth = 6;
                        money = prepayMoney + "";
                        this_end_tv.setText("末：" + setMonth(feeStartTime, 6));
                    } else {
                        prepayMoney = unitPrice * 9;
                        chargeMonth = 9;
                        money = prepayMoney + "";
                        this_end_tv.setText("末：" + setMonth(feeStartTime, 9));
                    }
                    tv_payable.setText(prepayMoney + "");
                    money_tv.setText(prepayMoney + "");
                }
                break;
            // Same pattern: 9 months for type "1", else 12. Because this box starts checked in the
            // type "2" monthly setup, the first tap on it only resets the values to 0.
            case R.id.ll_month12:
                if (cb_month12.isChecked()) {
                    prepayMoney = 0.0;
                    chargeMonth = 0;
                } else {
                    cb_month3.setChecked(false);
                    cb_month6.setChecked(false);
                    cb_month9.setChecked(false);
                    cb_month12.setChecked(true);
                    if (type.equals("1")) {
                        prepayMoney = unitPrice * 9;
                        chargeMonth = 9;
                        money = prepayMoney + "";
                        this_end_tv.setText("末：" + setMonth(feeStartTime, 9));
                    } else {
                        prepayMoney = unitPrice * 12;
                        chargeMonth = 12;
                        money = prepayMoney + "";
                        this_end_tv.setText("末：" + setMonth(feeStartTime, 12));
                    }
                    tv_payable.setText(prepayMoney + "");
                    money_tv.setText(prepayMoney + "");
                }
                break;
            case R.id.pay_tv:
                // Type "2" sends prepayMoney itself, which is 0.0 when no row was priced, and an
                // empty period string. It does not check for a selection before calling the
                // presenter.
                if (type.equals("2")) {//车位缴费
                    getPresenter().beginFeePay(feeEndTime, feeStartTime, prepayMoney + "", plateNum, spaceName, communityId + "", "", paId, SharedPrefHelper.getInstance().getUserId(), chargeMonth > 0 ? chargeMonth + "" : "12", unitPrice + "");
                } else if (pay_type.equals("1")) {
                    if (prepayMoney == 0) {
                        showToast("请先选择预冲月数");
                        return;
                    }
                    // A yearly period always sends "year". A monthly one sends changeTo, which is
                    // null if no period row was tapped.
                    if (period.equals("year")) {//年缴
                        getPresenter().beginFeePay(feeEndTime, feeStartTime, money, plateNum, spaceName, communityId + "", "year", paId, SharedPrefHelper.getInstance().getUserId(), chargeMonth + "", unitPrice + "");
                    } else {//月缴
                        getPresenter().beginFeePay(feeEndTime, feeStartTime, money, plateNum, spaceName, communityId + "", changeTo, paId, SharedPrefHelper.getInstance().getUserId(), chargeMonth + "", unitPrice + "");
                    }
                } else {
                    if (prepayMoney == 0) {
                        showToast("请先选择预冲月数");
                        return;
                    }
                    if (period.equals("year")) {//年缴
                        getPresenter().beginFeePay(feeEndTime, feeStartTime, money, plateNum, spaceName, communityId + "", "year", paId, SharedPrefHelper.getInstance().getUserId(), chargeMonth + "", unitPrice + "");
                    } else {//月缴
                        getPresenter().beginFeePay(feeEndTime, feeStartTime, money, plateNum, spaceName, communityId + "", changeTo, paId, SharedPrefHelper.getInstance().getUserId(), chargeMonth + "", unitPrice + "");
                    }
                }
                break;
        }
    }

    /**
     * Delivered on the main thread, so finish runs there. Any of the three payment-success codes
     * closes the screen, and other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent messageEvent) {
        switch (messageEvent.getCode()) {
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
        EventBus.getDefault().unregister(this);
    }

    /**
     * Parses time as "yyyy-MM-dd HH:mm:ss" and adds num calendar months. Calendar.add clamps the
     * day to the target month's length, so adding one month to a start on the 31st gives the last
     * day of a shorter month. If parsing throws ParseException, cal keeps the current time and no
     * months are added, so the result is the present moment. The log shows only the date part,
     * while the returned text keeps the time.
     */
    public String setMonth(String time, int num) {
        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime(DateUtil.stringToDate(time, "yyyy-MM-dd HH:mm:ss"));
            cal.add(Calendar.MONTH, num);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        LogUtil.log(DateUtil.dateToString(cal.getTime(), "yyyy-MM-dd") + "========时间============");
        return DateUtil.dateToString(cal.getTime(), "yyyy-MM-dd HH:mm:ss");
    }
}
