/*
 * Collects a withdrawal amount and a destination bank card, checks the amount against the cached
 * wallet balance, and then opens the payment-password screen. Tapping the card row opens
 * AcountInfoActivity for a result, and onActivityResult stores the returned bank, card number and
 * type name. withdraw() needs a card to be chosen first, then validates the amount before calling
 * UIManager.turnToWithdrawPayActivity. The activity is registered with EventBus from onCreate to
 * onDestroy and closes itself when a TIXINA_SUCCESS event arrives. The BankCardListView callbacks
 * do nothing here.
 */
package com.zhy.user.ui.mine.wallet.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.application.SoftApplication;
import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.framework.base.MvpSimpleActivity;
import com.zhy.user.framework.contant.Constants;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.framework.utils.StringUtil;
import com.zhy.user.framework.widget.DecimalDigitsInputFilter;
import com.zhy.user.receiver.MessageEvent;
import com.zhy.user.ui.mine.wallet.bean.BankCardListResponse;
import com.zhy.user.ui.mine.wallet.bean.CardTypeResponse;
import com.zhy.user.ui.mine.wallet.bean.EnchashmentListResponse;
import com.zhy.user.ui.mine.wallet.bean.EnchashmentResponse;
import com.zhy.user.ui.mine.wallet.presenter.BankCardListPresenter;
import com.zhy.user.ui.mine.wallet.view.BankCardListView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WithdrawActivity extends MvpSimpleActivity<BankCardListView, BankCardListPresenter> implements BankCardListView, View.OnClickListener {

    private TextView tv_backcard;
    private LinearLayout ll_backcard;
    private EditText et_money;
    private LinearLayout ll_money;
    private TextView tv_maxmoney;
    private Button bt_withdraw;
    private LinearLayout ll;
    /**
     * Stays null until a card result arrives; withdraw() treats an empty value as "no card chosen
     * yet".
     */
    private String carcBank;
    private String cardNum;
    private String typeName;
    /**
     * Request code for the card picker, matched in onActivityResult to recognise its result.
     */
    private static int REQUEST_CODE = 1001;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_wallet_withdraw);
        // Registering here lets the TIXINA_SUCCESS event posted by the password screen reach this
        // activity while it sits on the back stack; onDestroy undoes it.
        EventBus.getDefault().register(this);//注册
        initView();
    }

    @Override
    public BankCardListPresenter createPresenter() {
        return new BankCardListPresenter();
    }

    private void initView() {
        tv_backcard = (TextView) findViewById(R.id.tv_backcard);
        ll_backcard = (LinearLayout) findViewById(R.id.ll_backcard);
        ll_backcard.setOnClickListener(this);
        et_money = (EditText) findViewById(R.id.et_money);
        ll_money = (LinearLayout) findViewById(R.id.ll_money);
        tv_maxmoney = (TextView) findViewById(R.id.tv_maxmoney);
        bt_withdraw = (Button) findViewById(R.id.bt_withdraw);
        ll = (LinearLayout) findViewById(R.id.ll);
        ll.setOnClickListener(this);
        bt_withdraw.setOnClickListener(this);
        // Shows the balance cached in SharedPrefHelper; withdraw() uses the same stored value as
        // the upper limit.
        tv_maxmoney.setText(SharedPrefHelper.getInstance().getMoney());
        et_money.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2)});

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping the background container hides the soft keyboard.
            case R.id.ll://隐藏软键盘
                SoftApplication.softApplication.hidesoft(v);
                break;
            case R.id.ll_backcard:
                Bundle bundle = new Bundle();
                // The picker is opened with type "1", and its choice comes back through
                // onActivityResult under REQUEST_CODE.
                bundle.putString("type", "1");
                UIManager.turnToActForresult(this, AcountInfoActivity.class, REQUEST_CODE, bundle);
                break;
            case R.id.bt_withdraw://提现
                withdraw();
                break;

        }
    }

    /**
     * 提现
     */
    public void withdraw() {
        // The checks run in order: card chosen, amount entered, amount above 0, amount not above
        // the balance. The first check that fails shows a toast and stops. For example, with a
        // balance of "50.00" and an input of "80", the first three checks pass and the user sees
        // "余额不足".
        if (TextUtils.isEmpty(carcBank)) {
            showToast("请先选择到账银行卡");
        } else {
            final String money = et_money.getText().toString();

            if (!StringUtil.isNotNull(money)) {
                showToast("请先输入提现金额");
                return;
            }
            if (Double.valueOf(money) <= 0) {
                showToast("提现金额应大于0元");
                return;
            }
            // Both sides are parsed as doubles, so "50" and "50.00" compare as equal and are
            // allowed.
            if (Double.valueOf(money) > Double.valueOf(SharedPrefHelper.getInstance().getMoney())) {
                showToast("余额不足");
                return;
            }
            // The amount goes on as the typed string, together with the card details picked
            // earlier.
            UIManager.turnToWithdrawPayActivity(this, carcBank, cardNum, money, typeName);
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's request code is handled, and resultCode is not checked, so any
        // returned extras replace the stored card fields.
        if (requestCode == REQUEST_CODE && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                carcBank = bundle.getString("carcBank");//开户行
                cardNum = bundle.getString("cardNum");//卡号
                typeName = bundle.getString("typeName");//卡类型
                // The label shows the type name with the last four digits, e.g. cardNum
                // "6222020012345678" gives "(5678)" after the type name. A number of 4 characters
                // or fewer leaves the label unchanged, although the fields are still updated.
                if (!TextUtils.isEmpty(cardNum) && cardNum.length() > 4) {
                    tv_backcard.setText(typeName + "(" + cardNum.substring(cardNum.length() - 4) + ")");

                }
            }
        }
    }


    /**
     * Empty implementations required by BankCardListView; this screen sends no presenter requests.
     */
    @Override
    public void bankCardList(BankCardListResponse response) {

    }

    @Override
    public void cardType(CardTypeResponse response) {

    }

    @Override
    public void addBankCard(BaseResponse response) {

    }

    @Override
    public void enchashment(EnchashmentResponse response) {

    }

    @Override
    public void enchashmentList(EnchashmentListResponse response) {

    }

    @Override
    public void deleteBankCard(BaseResponse response) {

    }


    /**
     * Delivered on the main thread. On TIXINA_SUCCESS the form closes, so Back after a successful
     * withdrawal does not return to it; any other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {

        switch (event.getCode()) {
            case Constants.TIXINA_SUCCESS://提现成功
                finish();
                break;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so that events stop reaching a destroyed
        // activity.
        EventBus.getDefault().unregister(this);//必须调用该方法
    }

}
