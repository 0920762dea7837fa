/*
 * Asks for the SMS code that confirms a bank card binding and shows which phone number the code
 * goes to, masking the middle digits when the number has eleven characters. The next button only
 * checks that the code field is not empty and then closes the screen. The presenter is created to
 * meet the MVP base class, but nothing here calls it, and every BankCardListView callback is
 * empty.
 */
package com.zhy.user.ui.mine.wallet.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.zhy.user.R;
import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.framework.base.MvpSimpleActivity;
import com.zhy.user.ui.mine.wallet.bean.BankCardListResponse;
import com.zhy.user.ui.mine.wallet.bean.CardTypeResponse;
import com.zhy.user.ui.mine.wallet.bean.EnchashmentListResponse;
import com.zhy.user.ui.mine.wallet.bean.EnchashmentResponse;
import com.zhy.user.ui.mine.wallet.presenter.BankCardListPresenter;
import com.zhy.user.ui.mine.wallet.view.BankCardListView;

public class MobileVerifyActivity extends MvpSimpleActivity<BankCardListView, BankCardListPresenter> implements
        BankCardListView, View.OnClickListener {
    private TextView tv_tips;
    private EditText et_num;
    private Button tv_verify, bt_next;
    /**
     * Phone number used only to build the tips text in initView.
     */
    private String mobile = "13000000000";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_wallet_mobile_verify);
        initView();
    }

    @Override
    public BankCardListPresenter createPresenter() {
        return new BankCardListPresenter();
    }

    private void initView() {
        tv_tips = findViewById(R.id.tv_tips);
        et_num = findViewById(R.id.et_num);
        tv_verify = findViewById(R.id.tv_verify);
        bt_next = findViewById(R.id.bt_next);
        bt_next.setOnClickListener(this);

        // Clicks on tv_verify reach onClick but fall through to the default case.
        tv_verify.setOnClickListener(this);
        // An 11-character number keeps its first three and last three characters around four
        // asterisks; for example "13812345678" becomes "138****678", since substring(8) returns
        // indices 8 to 10.
        if (mobile.length() == 11) {
            tv_tips.setText("绑定银行卡需要短信确认，验证码将发送到"
                    + mobile.substring(0, 3) + "****"
                    + mobile.substring(8) + "，请按提示操作");
        } else {
            // Any other length is shown in full, unmasked.
            tv_tips.setText("绑定银行卡需要短信确认，验证码将发送到"
                    + mobile + "，请按提示操作");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.bt_next:
            submit();
            break;
        default:
            break;
        }
    }

    /**
     * Once the trimmed field is non-empty the screen closes; the entered code is not passed
     * anywhere from here.
     */
    private void submit() {
        String num = et_num.getText().toString().trim();
        if (TextUtils.isEmpty(num)) {
            Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT)
                    .show();
            return;
        }

        finish();
    }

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
}
