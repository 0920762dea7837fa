/*
 * Shows the details of one paid order. The order number and amount arrive as intent extras and are
 * shown at once under fixed labels. The presenter is then asked for that order's detail for the
 * current user. The itemDetail callback fills the content row, and for one payment type the time,
 * according to the paymentType code in the response.
 */
package com.zhy.user.ui.home.payment.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.base.MvpSimpleActivity;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.framework.widget.TitleBarView;
import com.zhy.user.ui.home.payment.bean.ItemDetailResponse;
import com.zhy.user.ui.home.payment.presenter.PayDetailsPresenter;
import com.zhy.user.ui.home.payment.view.PayDetailsView;

public class PayDetailsActivity extends MvpSimpleActivity<PayDetailsView, PayDetailsPresenter> implements PayDetailsView {

    private TitleBarView titlebarView;
    private TextView tvType;
    private TextView tvMoney;
    private TextView tvTypeName;
    private TextView tvTypeContent;
    private LinearLayout llType;
    private TextView tvPaymentType;
    private TextView tvTime;
    private TextView tvNum;
    private String orderNum;
    private String money;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_pay_details);
        initView();

    }
    @Override
    public PayDetailsPresenter createPresenter() {
        return new PayDetailsPresenter();
    }
    private void initView() {


        // With no extras, orderNum and money stay null, and the request below is still sent.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderNum = bundle.getString("orderNum");
            money = bundle.getString("pay_money");
        }
        titlebarView = (TitleBarView) findViewById(R.id.titlebar_view);
        tvType = (TextView) findViewById(R.id.tv_type);
        tvMoney = (TextView) findViewById(R.id.tv_money);
        tvTypeName = (TextView) findViewById(R.id.tv_typeName);
        tvTypeContent = (TextView) findViewById(R.id.tv_typeContent);
        llType = (LinearLayout) findViewById(R.id.ll_type);
        tvPaymentType = (TextView) findViewById(R.id.tv_paymentType);
        tvTime = (TextView) findViewById(R.id.tv_time);
        tvNum = (TextView) findViewById(R.id.tv_num);

        tvMoney.setText("￥"+money);
        tvNum.setText(orderNum);
        // The type row is made visible and the labels are set before any response arrives, so they
        // show even if the detail request never returns.
        llType.setVisibility(View.VISIBLE);
        tvTypeName.setText("小       区");
        tvPaymentType.setText("物业费");
        tvType.setText("物业费");
        // Sent last, after every view is bound, because the callback writes into tvTypeContent and
        // tvTime.
        getPresenter().itemDetail(orderNum, SharedPrefHelper.getInstance().getUserId());
    }

    @Override
    public void itemDetail(ItemDetailResponse response) {
        // Only codes 1, 5 and 6 are handled, and any other code leaves the fields as initView set
        // them. A null string from the response is shown as empty text. For example, code 5 fills
        // both the time and the community, while codes 1 and 6 leave tvTime untouched.
        if(response.getPaymentType()==1){
            tvTypeContent.setText(response.getNo() == null?"":response.getNo());
        }else if(response.getPaymentType()==5){
            tvTime.setText(response.getPay_time() == null?"":response.getPay_time());
            tvTypeContent.setText(response.getCommunity() == null?"":response.getCommunity());
        }else if(response.getPaymentType()==6){
            tvTypeContent.setText(response.getSpace() == null?"":response.getSpace());
        }
    }
}
