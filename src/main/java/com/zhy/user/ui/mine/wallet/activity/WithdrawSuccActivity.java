/*
 * Shows the result of a finished withdrawal. It reads the carcBank, money, cardNum and typeName
 * extras passed by WithdrawPwdActivity and displays the card type with the card's last four digits
 * and the withdrawn amount. The title bar is looked up but not configured here.
 */
package com.zhy.user.ui.mine.wallet.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.base.BaseActivity;
import com.zhy.user.framework.widget.TitleBarView;

public class WithdrawSuccActivity extends BaseActivity {

    private TitleBarView titlebarView;
    private TextView tvCard;
    private TextView tvMoney;

    private String payMoney;
    private String carcBank;
    private String cardNum;
    private String typeName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_withdraw_succ);
        initView();
    }

    private void initView() {

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            carcBank = bundle.getString("carcBank");
            payMoney = bundle.getString("money");
            cardNum = bundle.getString("cardNum");
            typeName = bundle.getString("typeName");
        }


        titlebarView = (TitleBarView) findViewById(R.id.titlebar_view);

        tvCard = (TextView)findViewById(R.id.tv_card);
        tvMoney = (TextView)findViewById(R.id.tv_money);

        // Produces, for example, "X(5678)" for type "X" and a number ending in 5678. Unlike
        // WithdrawActivity, there is no length check, so cardNum must be non-null and at least
        // four characters long.
        tvCard.setText(typeName + "(" + cardNum.substring(cardNum.length() - 4) + ")");
        tvMoney.setText(""+payMoney);
    }
}
