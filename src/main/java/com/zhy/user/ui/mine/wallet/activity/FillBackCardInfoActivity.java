/*
 * Collects the cardholder's name, ID number and reserved mobile number to bind a bank card, and
 * sends them together with the card number, card type, opening bank and city that arrive as intent
 * extras. submit checks every field in a fixed order and only then calls the presenter's
 * addbankCard with the user id from shared preferences. A successful reply comes back through
 * addBankCard, which posts a success event on EventBus and closes the screen. The card type can be
 * replaced by a result delivered to onActivityResult. The other BankCardListView callbacks are
 * left empty.
 */
package com.zhy.user.ui.mine.wallet.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zhy.user.R;
import com.zhy.user.framework.application.SoftApplication;
import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.framework.base.MvpSimpleActivity;
import com.zhy.user.framework.contant.Constants;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.framework.utils.VerifyCheck;
import com.zhy.user.framework.widget.MyChineseEditText;
import com.zhy.user.receiver.MessageEvent;
import com.zhy.user.ui.mine.wallet.bean.BankCardListResponse;
import com.zhy.user.ui.mine.wallet.bean.CardTypeResponse;
import com.zhy.user.ui.mine.wallet.bean.EnchashmentListResponse;
import com.zhy.user.ui.mine.wallet.bean.EnchashmentResponse;
import com.zhy.user.ui.mine.wallet.presenter.BankCardListPresenter;
import com.zhy.user.ui.mine.wallet.view.BankCardListView;

import org.greenrobot.eventbus.EventBus;

public class FillBackCardInfoActivity extends MvpSimpleActivity<BankCardListView, BankCardListPresenter> implements
        BankCardListView, View.OnClickListener {
    /**
     * Request code that onActivityResult must match before it reads a new card type from the
     * returned data.
     */
    private static int REQUEST_CODE = 0x03e9;
    private LinearLayout ll_type;
    private TextView tv_type;
    /**
     * Filled from the launching intent's extras and stay null if there were none; cardType and
     * typeName may later be replaced in onActivityResult.
     */
    private String cardType, typeName, cardNum, openbank, city;// 卡type

    private MyChineseEditText et_name;
    private EditText et_num;
    private EditText et_mobile;

    private TextView tv_agree;
    private CheckBox cb_agree;
    private Button bt_next;
    private LinearLayout ll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_home_wallet_addinfo);
        initView();
    }

    @Override
    public BankCardListPresenter createPresenter() {
        return new BankCardListPresenter();
    }

    private void initView() {
        // Extras are read before the views are bound so that tv_type can show typeName at the end
        // of initView.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            cardType = bundle.getString("cardType");
            typeName = bundle.getString("typeName");
            cardNum = bundle.getString("cardNum");
            openbank = bundle.getString("openbank");
            city = bundle.getString("city");
        }

        tv_type = findViewById(R.id.tv_type);

        et_mobile = findViewById(R.id.et_mobile);

        cb_agree = findViewById(R.id.cb_agree);
        cb_agree.setOnClickListener(this);
        tv_agree = findViewById(R.id.tv_agree);
        tv_agree.setOnClickListener(this);
        bt_next = findViewById(R.id.bt_next);
        bt_next.setOnClickListener(this);
        ll_type = findViewById(R.id.ll_type);
        ll_type.setOnClickListener(this);

        et_name = findViewById(R.id.et_name);
        et_num = findViewById(R.id.et_num);

        ll = findViewById(R.id.ll);
        ll.setOnClickListener(this);

        tv_type.setText(typeName);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        // Tapping the outer container hides the soft keyboard through the application helper.
        case R.id.ll:
            SoftApplication.softApplication.hidesoft(v);
            break;
        case R.id.bt_next:
            submit();
            break;
        default:
            break;
        }
    }

    /**
     * Emptiness is checked for name, ID number and mobile first, then the ID and phone formats,
     * then the agreement box; the first failure shows one toast and returns. For example, an empty
     * mobile field with a malformed ID number shows the mobile prompt, not the ID error, because
     * all emptiness checks come before any format check.
     */
    private void submit() {
        String name = et_name.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(this, "请输入真实姓名", Toast.LENGTH_SHORT)
                    .show();
            return;
        }
        String num = et_num.getText().toString().trim();
        if (TextUtils.isEmpty(num)) {
            Toast.makeText(this, "请输入证件号", Toast.LENGTH_SHORT)
                    .show();
            return;
        }
        String mobile = et_mobile.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            Toast.makeText(this, "请输入预留手机号", Toast.LENGTH_SHORT)
                    .show();
            return;
        }
        if (!VerifyCheck.isIDCardVerify(num)) {
            Toast.makeText(this, "证件号码输入有误", Toast.LENGTH_SHORT)
                    .show();
            return;
        }
        if (!VerifyCheck.isMobilePhoneVerify(mobile)) {
            Toast.makeText(this, "手机号码输入有误", Toast.LENGTH_SHORT)
                    .show();
            return;
        }
        if (!cb_agree.isChecked()) {
            Toast.makeText(this, "请先阅读用户协议",
                    Toast.LENGTH_SHORT).show();
            return;
        }
        // Argument order is card number, user id, card type, name, mobile, ID number, city,
        // opening bank; the three typed values are already trimmed.
        getPresenter().addbankCard(cardNum, SharedPrefHelper.getInstance().getUserId(), cardType, name, mobile, num, city,
                openbank);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is accepted whenever the request code matches and the intent has extras,
        // whatever resultCode is; both cardType and typeName are overwritten and the label is
        // refreshed.
        if (requestCode == REQUEST_CODE && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                cardType = bundle.getString("cardType");
                typeName = bundle.getString("typeName");
                tv_type.setText(typeName);
            }
        }
    }

    /**
     * Required by the shared BankCardListView interface; this screen does nothing with these
     * replies.
     */
    @Override
    public void bankCardList(BankCardListResponse response) {

    }

    @Override
    public void cardType(CardTypeResponse response) {

    }

    @Override
    public void addBankCard(BaseResponse response) {
        // The event is posted before finish so EventBus subscribers hear of the new card even
        // though this screen closes.
        EventBus.getDefault().post(new MessageEvent<>(Constants.ADDBANKCARD_SUCCESS));
        finish();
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
