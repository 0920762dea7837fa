/*
 * Second step of the electricity payment. It shows the account number and unit name forwarded by
 * PaymentAccountActivity, takes an amount, and asks the presenter to create a payment. When
 * insertPayment answers, the response's order number and amount go to the pay-method screen and
 * this screen closes. Of the shared view callbacks, only insertPayment does anything here.
 */
package com.zhy.user.ui.home.payment.activity.electricity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.framework.base.MvpSimpleActivity;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.framework.utils.StringUtil;
import com.zhy.user.ui.home.market.view.ElectricTypeView;
import com.zhy.user.ui.home.payment.bean.ElectricResponse;
import com.zhy.user.ui.home.payment.bean.ElectricTypeResponse;
import com.zhy.user.ui.home.payment.bean.PaymentUnitBean;
import com.zhy.user.ui.home.payment.presenter.ElectricTypePresenter;

public class PaymentFaceActivity extends MvpSimpleActivity<ElectricTypeView, ElectricTypePresenter> implements View.OnClickListener, ElectricTypeView {

    private TextView tv_num;
    private TextView tv_com;
    private TextView name_tv;
    private EditText et_price;
    private Button next_btn;
    private String unit;
    private String ele;
    private PaymentUnitBean bean;
    private String ut_name;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_paymentface);
        initView();
    }

    private void initView() {
        unit = getIntent().getStringExtra("unit");
        ele = getIntent().getStringExtra("ele");
        // The "bean" extra must be present, since its item name is read below without a null
        // check. PaymentAccountActivity only navigates here after confirming that a unit is
        // selected.
        bean = (PaymentUnitBean) getIntent().getSerializableExtra("bean");
        tv_num = (TextView) findViewById(R.id.tv_num);
        tv_com = (TextView) findViewById(R.id.tv_com);
        et_price = (EditText) findViewById(R.id.et_price);
        next_btn = (Button) findViewById(R.id.next_btn);
        name_tv = (TextView)findViewById(R.id.name_tv);
        next_btn.setOnClickListener(this);
        tv_num.setText(ele);
        tv_com.setText(bean.getItemName());
        name_tv.setText(ut_name);
    }
    @Override
    public ElectricTypePresenter createPresenter() {
        return new ElectricTypePresenter();
    }
    @Override
    public void item(ElectricTypeResponse response) {

    }
    @Override
    public void insertPayment(ElectricResponse response) {
        // The order number and amount from the response's user object go to the pay-method screen
        // together with "3" and true. Finishing here keeps the back button from returning to this
        // form.
        UIManager.turnToSelectPayActivity(PaymentFaceActivity.this,response.getUser().getOrderNum(),response.getUser().getPaymentMoney(),"3",true);
        finish();
    }

    @Override
    public void updateUserNum(BaseResponse baseResponse) {

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.next_btn:
                String price = et_price.getText().toString();
                // Three cases show the same prompt: empty text, text that does not parse as a
                // double, and a value of zero or less. For example, "." and "0.00" are both
                // rejected, while "12.5" passes.
                if(!StringUtil.isNotNull(price)){
                    showToast("请输入金额");
                    return;
                }
                double amount;
                try {
                    amount = Double.parseDouble(price);
                } catch (NumberFormatException e) {
                    // 非法数字（如单独的小数点）按未输入金额处理
                    showToast("请输入金额");
                    return;
                }
                if(amount <=0){
                    showToast("请输入金额");
                    return;
                }
                // The raw text is sent, not the parsed double, so "012.50" goes out unchanged. ele
                // is the account number from the previous screen.
                getPresenter().insertPayment(et_price.getText().toString(), SharedPrefHelper.getInstance().getUserId(),"1","",ele);
                break;
        }
    }
}
