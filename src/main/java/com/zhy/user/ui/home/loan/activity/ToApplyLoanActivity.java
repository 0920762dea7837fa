/*
 * Collects, validates and submits a loan application through the presenter. initView reads the
 * type id and an optional earlier application record from the extras. If that record's status is 5
 * or 10 it shows a hint dialog, and for 10 it also refills the fields from the record. Two
 * checkboxes act as an either-or identity choice. onClick checks each field in order, stops at the
 * first failure with a toast, and then calls loanSave. The presenter reports success through
 * submitSucc, which closes the screen once the user dismisses its dialog.
 */
package com.zhy.user.ui.home.loan.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.base.MvpSimpleActivity;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.framework.utils.VerifyCheck;
import com.zhy.user.framework.widget.MyChineseEditText;
import com.zhy.user.framework.widget.TitleBarView;
import com.zhy.user.framework.widget.dialog.HintDialog;
import com.zhy.user.ui.home.loan.bean.LoanDetailsBean;
import com.zhy.user.ui.home.loan.presenter.ToApplyLoanPresenter;
import com.zhy.user.ui.home.loan.view.ToApplyLoanView;

public class ToApplyLoanActivity extends MvpSimpleActivity<ToApplyLoanView, ToApplyLoanPresenter> implements ToApplyLoanView, View.OnClickListener {

    private LinearLayout llAll;
    private EditText etMoney, etPhone,etDeadline, etAge;
    private TextView tvSubmit;
    private MyChineseEditText etName;
    private TitleBarView titlebarView;
    /**
     * Identity type sent to the server: "0" for cb1 and "1" for cb2, set only at submit time.
     */
    private String type;
    private String typeId;
    private CheckBox cb1, cb2;
    private LinearLayout linearLayout2;
    private LoanDetailsBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_loan_applyfor);
        initView();
    }

    @Override
    public ToApplyLoanPresenter createPresenter() {
        return new ToApplyLoanPresenter();
    }

    private void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            typeId = bundle.getString("typeId");
            bean = (LoanDetailsBean) bundle.getSerializable("bean");
        }
        titlebarView = (TitleBarView) findViewById(R.id.titlebar_view);
        etName = (MyChineseEditText) findViewById(R.id.et_name);
        etPhone = (EditText) findViewById(R.id.et_phone);
        etAge = (EditText) findViewById(R.id.et_age);
        etMoney = (EditText) findViewById(R.id.et_money);
        etDeadline = (EditText) findViewById(R.id.et_deadline);
        cb1 = (CheckBox) findViewById(R.id.cb1);
        cb2 = (CheckBox) findViewById(R.id.cb2);
        linearLayout2 = (LinearLayout) findViewById(R.id.linearLayout2);
        tvSubmit = (TextView) findViewById(R.id.tv_submit);
        tvSubmit.setOnClickListener(this);
        llAll = (LinearLayout) findViewById(R.id.ll_all);
        // Checking one box clears the other, but unchecking is never blocked, so both boxes may
        // end up unchecked.
        cb1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cb2.setChecked(false);
                }
            }
        });
        cb2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cb1.setChecked(false);
                }
            }
        });

        if (bean != null) {
            if (bean.getStatus() == 5) {
                new HintDialog(ToApplyLoanActivity.this, "审核通过,可以再次申请").show();
            } else if (bean.getStatus() == 10) {
                new HintDialog(ToApplyLoanActivity.this, "审核失败,可以编辑信息重新提交").show();
                // Each field is refilled only when the record has a non-empty value, so blank
                // record fields leave the inputs as laid out.
                if (!TextUtils.isEmpty(bean.getUserName())) {
                    etName.setText(bean.getUserName());
                }
                if (!TextUtils.isEmpty(bean.getLoanPhone())) {
                    etPhone.setText(bean.getLoanPhone());
                }
                if (!TextUtils.isEmpty(bean.getUserAge())) {
                    etAge.setText(bean.getUserAge());
                }
                if (!TextUtils.isEmpty(bean.getLoanMoney())) {
                    etMoney.setText(bean.getLoanMoney());
                }
                if (!TextUtils.isEmpty(bean.getLoanMonth())) {
                    etDeadline.setText(bean.getLoanMonth());
                }
                // The same mapping as in onClick is used here: "0" ticks cb1 and "1" ticks cb2,
                // and any other value leaves both unticked.
                if ("0".equals(bean.getLoanIdentityType())) {
                    cb1.setChecked(true);
                } else if ("1".equals(bean.getLoanIdentityType())) {
                    cb2.setChecked(true);
                }
            }
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_submit:

                String name = etName.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    showToast("请输入姓名");
                    return;
                }
                // The name must be non-empty and must also pass VerifyCheck's real-name rule
                // before the phone number is looked at.
                if (!VerifyCheck.isRealnameVerify(name)) {
                    showToast("姓名输入不正确");
                    return ;
                }
                String phone = etPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机号码");
                    return ;
                }
                if (!VerifyCheck.isMobilePhoneVerify(phone)) {
                    showToast("手机号码输入不正确");
                    return ;
                }
                // Age is only checked for being non-empty, with no numeric or range test here.
                String age = etAge.getText().toString();
                if (TextUtils.isEmpty(age)) {
                    showToast("请输入您的年龄");
                    return ;
                }
                String money = etMoney.getText().toString();
                if (TextUtils.isEmpty(money)) {
                    showToast("请输入借款金额");
                    return ;
                }
                // The amount must parse as a double above zero. For example, "0" or "-5" gets the
                // zero-amount toast, and "abc" throws and gets the invalid-amount toast. A
                // well-formed number such as "1e3" parses to 1000 and passes.
                try {
                    if(Double.parseDouble(money) <= 0){
                        showToast("借款金额不能为0");
                        return ;
                    }
                } catch (NumberFormatException e) {
                    showToast("借款金额输入不正确");
                    return ;
                }
                // The loan term, like age, is only required to be non-empty.
                String deadline = etDeadline.getText().toString();
                if (TextUtils.isEmpty(deadline)) {
                    showToast("请输入借款期限");
                    return;
                }
                // type is a field, so with neither box checked it keeps the value from an earlier
                // submit on this screen, or null on the first one.
                if (cb1.isChecked()) {
                    type = "0";
                }
                if (cb2.isChecked()) {
                    type = "1";
                }
                // Arguments go in the order the presenter expects: user id, type id, name, age,
                // amount, term, identity type, phone.
                getPresenter().loanSave(SharedPrefHelper.getInstance().getUserId(),typeId,name,age,money,deadline,type,phone);

                break;
        }
    }
    @Override
    public void submitSucc() {
        // The screen finishes only from the dialog's callback. Going back then resumes the details
        // screen, which re-queries the application status.
        new HintDialog(this, "提交成功，请耐心等待审核。", new HintDialog.OnCallback() {
            @Override
            public void callback() {
                ToApplyLoanActivity.this.finish();
            }
        }).show();
    }
}
