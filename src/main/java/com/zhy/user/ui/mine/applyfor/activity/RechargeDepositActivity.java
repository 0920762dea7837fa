/*
 * Lets the user pay a deposit. Once the agreement box is ticked, the confirm button asks the
 * presenter to create a deposit order for the phone from the intent and the amount in payMoney.
 * When the order comes back in deposit, the screen opens the payment picker with that order's
 * number and amount. A payment-success event from the bus then closes this screen. The agreement
 * link opens the protocol page, and taps on the outer layout hide the keyboard.
 */
package com.zhy.user.ui.mine.applyfor.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.application.SoftApplication;
import com.zhy.user.framework.base.MvpSimpleActivity;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.receiver.MessageEvent;
import com.zhy.user.ui.mine.applyfor.bean.DepositResponse;
import com.zhy.user.ui.mine.applyfor.presenter.RechargeDepositPresenter;
import com.zhy.user.ui.mine.applyfor.view.RechargeDepositView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RechargeDepositActivity extends MvpSimpleActivity<RechargeDepositView, RechargeDepositPresenter> implements RechargeDepositView, View.OnClickListener{
    private RelativeLayout rl_back;
    private TextView tv_right;
    private TextView tv_des;
    private TextView tv_confirm;

    private CheckBox cbAgreen;
    private TextView agreement;
    private LinearLayout llAll;

    /**
     * This is the amount sent with the order, and the edit field only displays it.
     */
    private String payMoney = "0.01";
    private EditText et_money;
    String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_recharge_deposit);
        EventBus.getDefault().register(this);
        initView();
    }

    public void initView() {
        // The phone arrives in the bundle from the deposit screen and is forwarded with the order.
        phone = getIntent().getStringExtra("phone");

        cbAgreen= (CheckBox) findViewById(R.id.checkbox);
        agreement = (TextView) findViewById(R.id.agreement);
        agreement.setOnClickListener(this);
        llAll = (LinearLayout) findViewById(R.id.ll_all);
        llAll.setOnClickListener(this);
        et_money = (EditText) findViewById(R.id.et_money);
        tv_confirm = (TextView) findViewById(R.id.tv_confirm);
        tv_confirm.setOnClickListener(this);

        // With the currency sign prefixed the field shows "¥0.01". Its text is not read back
        // anywhere in this class.
        et_money.setText("¥"+payMoney);
    }

    @Override
    public RechargeDepositPresenter createPresenter() {
        return new RechargeDepositPresenter();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_confirm:
                // Without the agreement ticked, no request is sent and a toast asks the user to
                // accept first.
                if(!cbAgreen.isChecked()){
                    showToast("请先同意充值协议");
                    return;
                }
                // Sends the phone, the amount and the stored user id, and the created order
                // arrives in deposit.
                getPresenter().deposit(phone,payMoney,SharedPrefHelper.getInstance().getUserId());
                break;
            case R.id.ll_all:
                SoftApplication.softApplication.hidesoft(view);
                break;
            case R.id.agreement:
                UIManager.turnToAct(RechargeDepositActivity.this,ChongProtocolActivity.class);
                break;
        }
    }
    /**
     * Listens for the same three payment-success codes as the deposit screen, so both screens
     * close after a successful payment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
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
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void deposit(DepositResponse.UserBean bean) {
        if(bean != null){
            // Uses the order number and money from the server's answer rather than payMoney. The
            // "8" and true arguments are passed to UIManager as they stand, and a null answer
            // opens nothing.
            UIManager.turnToSelectPayActivity(this,bean.getOrderNum(),bean.getMoney(),"8",true);
        }
    }
}
