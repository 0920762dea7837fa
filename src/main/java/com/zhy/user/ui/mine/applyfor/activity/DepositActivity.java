/*
 * Shows the user's current deposit and lets them either pay a deposit or ask for it back. On
 * creation it registers with EventBus, reads the phone passed in the intent and asks the presenter
 * for the deposit. getDeposit stores the answer in money and orderNum, and the recharge and refund
 * handlers use these to pick their branch. A refund confirmed in a dialog goes through the
 * presenter. reback then re-queries the deposit and broadcasts the change, and any of three
 * payment-success events closes the screen.
 */
package com.zhy.user.ui.mine.applyfor.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.base.MvpSimpleActivity;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.framework.utils.StringUtil;
import com.zhy.user.framework.widget.dialog.ContentDialog;
import com.zhy.user.receiver.MessageEvent;
import com.zhy.user.ui.mine.applyfor.bean.DepositResponse;
import com.zhy.user.ui.mine.applyfor.presenter.DepositPresenter;
import com.zhy.user.ui.mine.applyfor.view.DepositView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DepositActivity extends MvpSimpleActivity<DepositView, DepositPresenter> implements DepositView, View.OnClickListener{
    private RelativeLayout rl_back,rl_rule;
    private LinearLayout ll;
    private TextView tv_des;
    private TextView tv_money;
    private TextView tv_chongzhi;
    private TextView tv_tuihuan;
    private String phone;
    private TextView tv_right;
    /**
     * money and orderNum stay null until the first deposit answer arrives, so clicks before then
     * take the unpaid branches.
     */
    private String money,orderNum;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        barColor = R.color.bg_deposit;
        setContentView(R.layout.act_mine_deposit);
        // Registered here and unregistered in onDestroy, so bus events reach this screen for its
        // whole lifetime.
        EventBus.getDefault().register(this);
        initView();
    }

    @Override
    public DepositPresenter createPresenter() {
        return new DepositPresenter();
    }

    public void initView() {
        phone = getIntent().getStringExtra("phone");

        rl_back = (RelativeLayout) findViewById(R.id.rl_back);
        rl_back.setOnClickListener(this);
        rl_rule = (RelativeLayout) findViewById(R.id.rl_rule);
        rl_rule.setOnClickListener(this);
        ll = (LinearLayout) findViewById(R.id.ll);
        tv_des = (TextView) findViewById(R.id.tv_des);
        tv_money = (TextView) findViewById(R.id.tv_money);
        tv_chongzhi = (TextView) findViewById(R.id.tv_chongzhi);
        tv_chongzhi.setOnClickListener(this);
        tv_tuihuan = (TextView) findViewById(R.id.tv_tuihuan);
        tv_tuihuan.setOnClickListener(this);

        // The query uses the stored user id plus the phone from the intent, and its answer comes
        // back through getDeposit.
        getPresenter().selectDeposit(SharedPrefHelper.getInstance().getUserId(),phone);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_rule:
                UIManager.turnToAct(DepositActivity.this,DepositRuleActivity.class);
                break;
            case R.id.tv_chongzhi:
                // A deposit counts as paid only when money is non-null, is not exactly the string
                // "0" and passes StringUtil.isNotNull. For example, "0" opens the recharge page,
                // while "50" or even "0.00" only shows a toast, because only the exact text "0" is
                // compared.
                if(money != null && !money.equals("0") && StringUtil.isNotNull(money)){
                    showToast("已充值");
                }else {
                    // The phone is forwarded so the recharge page can send it with the deposit
                    // request.
                    Bundle bundle = new Bundle();
                    bundle.putString("phone",phone);
                    UIManager.turnToAct(DepositActivity.this,RechargeDepositActivity.class,bundle);
                }

                break;
            case R.id.tv_tuihuan:
                // Uses the same paid test as the recharge button, and the refund needs the
                // orderNum saved by getDeposit.
                if(money != null && !money.equals("0") && StringUtil.isNotNull(money)){
                    new ContentDialog(this, "确定退还押金?", new ContentDialog.MyCallBack() {
                        @Override
                        public void onCommit() {
                            // Runs only after the user confirms the dialog, and the result arrives
                            // in reback.
                            getPresenter().reback(orderNum);
                        }
                    }).show();
                }else {
                    // Once disabled here, the button is enabled again when the next deposit
                    // answer arrives.
                    tv_tuihuan.setEnabled(false);
                    tv_tuihuan.setClickable(false);
                }
                break;
        }
    }

    @Override
    public void getDeposit(DepositResponse.UserBean bean) {
        // A null bean leaves money, orderNum and the shown amount unchanged.
        if(bean != null){
            money = bean.getMoney();
            orderNum = bean.getOrderNum();
            tv_money.setText(bean.getMoney());
            // Re-enables the refund button that the unpaid branch of onClick may have disabled.
            tv_tuihuan.setEnabled(true);
            tv_tuihuan.setClickable(true);
        }
    }

    @Override
    public void reback(DepositResponse response) {
        // Re-querying refreshes money, so after a refund the two buttons fall back to their unpaid
        // branches once the new answer arrives.
        getPresenter().selectDeposit(SharedPrefHelper.getInstance().getUserId(),phone);
        // Tells other subscribed screens that a deposit was returned.
        EventBus.getDefault().post(new MessageEvent<>(MessageEvent.RETURN_RECHARGE_DEPOSIT));
    }
    /**
     * Delivered on the main thread, so finish() runs on the UI thread, and codes other than the
     * three payment successes are ignored.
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
        // Pairs with the register call in onCreate so the bus drops its reference to the destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
