/*
 * Shows a payment receipt built from intent extras: pay_way picks the payment method label and
 * pay_type picks the heading texts and which presenter lookup fetches more detail. Each lookup
 * answers through one view callback, which fills in the pay time and type-specific content. The
 * callbacks branch on payType, so they rely on initView having read the extras first. Type "1"
 * answers through setProductResult; "2", "6", "8" and "9" through payOrderDetail; "3", "4" and "5"
 * through itemDetail; "7" through setParkResult.
 */
package com.zhy.user.ui.pay.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.base.MvpSimpleActivity;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.framework.widget.WyPaySucCustomDialog;
import com.zhy.user.ui.home.market.bean.PayResultBean;
import com.zhy.user.ui.home.market.view.PaySuccessView;
import com.zhy.user.ui.home.park.bean.ParkOrderBean;
import com.zhy.user.ui.home.payment.bean.ItemDetailResponse;
import com.zhy.user.ui.home.payment.bean.PaySuccessResponse;
import com.zhy.user.ui.home.payment.presenter.PaySuccessPresenter;

public class PaySuccessActivity extends MvpSimpleActivity<PaySuccessView, PaySuccessPresenter> implements PaySuccessView {

    private TextView tvType,tvMoney,tvTypeName,tvTypeContent,tvPaymentType,tvTime,tvPayWay,tvNum;
    /**
     * Read by payOrderDetail to decide which fields to fill.
     */
    public String payType;
    private String payWay;
    private LinearLayout llType,llPayWay;

    private String money;
    private String orderNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_pay_success);
        initView();
    }

    @Override
    public PaySuccessPresenter createPresenter() {
        return new PaySuccessPresenter();
    }

    private void initView() {
        Bundle bundle=getIntent().getExtras();
        if(bundle!=null){
            payWay = bundle.getString("pay_way");
            payType = bundle.getString("pay_type");
            orderNum = bundle.getString("orderNum");
            money=bundle.getString("pay_money");
        }
        tvType=(TextView) findViewById(R.id.tv_type);
        tvMoney=(TextView) findViewById(R.id.tv_money);
        tvTypeName=(TextView) findViewById(R.id.tv_typeName);
        tvTypeContent=(TextView) findViewById(R.id.tv_typeContent);
        llType=(LinearLayout) findViewById(R.id.ll_type);
        tvPaymentType=(TextView) findViewById(R.id.tv_paymentType);
        tvTime=(TextView) findViewById(R.id.tv_time);
        tvPayWay=(TextView) findViewById(R.id.tv_payWay);
        llPayWay=(LinearLayout) findViewById(R.id.ll_payWay);
        tvNum=(TextView) findViewById(R.id.tv_num);

        // Codes match the callers: "1" comes from the balance screen and "2" from the WeChat
        // success path. Any other or missing value hides the whole payment-method row.
        if("1".equals(payWay))
            tvPayWay.setText("钱包余额支付");
        else if("2".equals(payWay))
            tvPayWay.setText("微信支付");
        else if("3".equals(payWay))
            tvPayWay.setText("支付宝支付");
        else
            llPayWay.setVisibility(View.GONE);
        // A missing amount extra concatenates to the text "null" after the currency sign.
        tvMoney.setText("￥"+money);
        tvNum.setText(orderNum);

        // A pay_type outside "1" to "9" leaves both headings unset and sends no request.
        if("1".equals(payType)){//商品支付
            tvPaymentType.setText("购买商品");
            tvType.setText("购买商品");
            getPresenter().getPayResult(orderNum);
        }else if("2".equals(payType)){//返回话费相关
            // Only types "2" to "4" make the extra type row visible; types "5" to "9" leave it in
            // its layout state.
            llType.setVisibility(View.VISIBLE);
            tvTypeName.setText("手机号");
            tvPaymentType.setText("话费充值");
            tvType.setText("话费充值");
            getPresenter().payOrderDetail(orderNum,SharedPrefHelper.getInstance().getUserId());
        }else if("3".equals(payType)){//返回电费相关
            llType.setVisibility(View.VISIBLE);
            tvTypeName.setText("客户编号");
            tvPaymentType.setText("电费");
            tvType.setText("电费");
            getPresenter().itemDetail(orderNum,SharedPrefHelper.getInstance().getUserId());
        }else if("4".equals(payType)){//返回物业费相关
            llType.setVisibility(View.VISIBLE);
            tvTypeName.setText("小       区");
            tvPaymentType.setText("物业费");
            tvType.setText("物业费");
            getPresenter().itemDetail(orderNum,SharedPrefHelper.getInstance().getUserId());
        }else if("5".equals(payType)){//返回停车费
            tvPaymentType.setText("停车费");
            tvType.setText("停车费");
            tvTypeName.setText("车牌编号");
            getPresenter().itemDetail(orderNum,SharedPrefHelper.getInstance().getUserId());
        }else if("6".equals(payType)){//钱包余额充值
            tvPaymentType.setText("钱包余额充值");
            tvType.setText("钱包余额充值");
            getPresenter().payOrderDetail(orderNum,SharedPrefHelper.getInstance().getUserId());
        }else if("7".equals(payType)){//租赁车位支付成功
            tvPaymentType.setText("共享停车");
            tvType.setText("共享停车");
            getPresenter().orderinfo(orderNum);
        }else if("8".equals(payType)){//充值押金
            tvPaymentType.setText("充值押金");
            tvType.setText("充值押金");
            getPresenter().payOrderDetail(orderNum,SharedPrefHelper.getInstance().getUserId());
        }else if("9".equals(payType)){//物业维修
            tvPaymentType.setText("物业维修");
            tvType.setText("物业维修");
            getPresenter().payOrderDetail(orderNum,SharedPrefHelper.getInstance().getUserId());
        }
    }

    @Override
    public void payOrderDetail(PaySuccessResponse mResponse) {
        // A null response leaves the pay time blank; only type "2" also fills the content field,
        // with the phone number.
        if(mResponse!=null){
            if("2".equals(payType)){
                tvTypeContent.setText(mResponse.getPhone()==null?"":mResponse.getPhone());
                tvTime.setText(mResponse.getPay_time()==null?"":mResponse.getPay_time());
            }else if("6".equals(payType)){
                tvTime.setText(mResponse.getPay_time()==null?"":mResponse.getPay_time());
            }else if("8".equals(payType)){//充值押金
                tvTime.setText(mResponse.getPay_time()==null?"":mResponse.getPay_time());
            }else if("9".equals(payType)){
                tvTime.setText(mResponse.getPay_time()==null?"":mResponse.getPay_time());
            }
        }
    }

    @Override
    public void itemDetail(ItemDetailResponse response) {
        // Branches on the response's own payment type, not on the intent's payType. Types 1 and 6
        // fill only the content field, so the pay time is set only for type 5, and any other value
        // changes nothing.
        if(response.getPaymentType()==1){
            tvTypeContent.setText(response.getNo()==null?"":response.getNo());
        }else if(response.getPaymentType()==5){
            // For payment type 5 a dialog announcing five coins is shown each time this callback
            // runs; its button only dismisses it.
            WyPaySucCustomDialog.Builder builder = new WyPaySucCustomDialog.Builder(this);
            builder.setMessage("获得5金币");
            builder.setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {
                @Override
                public void onClick(android.content.DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
            tvTime.setText(response.getPay_time()==null?"":response.getPay_time());
            tvTypeContent.setText(response.getCommunity()==null?"":response.getCommunity());
        }else if(response.getPaymentType()==6){
            tvTypeContent.setText(response.getSpace()==null?"":response.getSpace());
        }
    }

    @Override
    public void setProductResult(PayResultBean resultBean) {
        if(resultBean!=null){
            // A null result leaves the pay time blank.
            tvTime.setText(resultBean.getPayTime());
        }
    }


    /**
     * 订单详情
     *
     */
    @Override
    public void setParkResult(ParkOrderBean parkOrderBean) {//返回共享停车支付成功
        // Shared-parking receipts show the order creation time in the pay time field.
        if(parkOrderBean!=null)
            tvTime.setText(parkOrderBean.getCreatetime());
    }
}
