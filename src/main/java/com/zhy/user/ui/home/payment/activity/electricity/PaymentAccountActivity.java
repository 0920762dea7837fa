/*
 * Collects the electricity account number for a household address, along with a payment unit, then
 * saves the number and moves on to the amount screen. The unit defaults to the first one returned
 * by the presenter's item() request. The user can replace it by picking one in
 * SelectionUnitActivity, whose result comes back in onActivityResult. Pressing next checks both
 * inputs and calls updateUserNum. Its success callback posts an EventBus message, forwards the
 * unit name, account number and unit bean to PaymentFaceActivity, and closes this screen.
 */
package com.zhy.user.ui.home.payment.activity.electricity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.framework.base.MvpSimpleActivity;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.framework.utils.StringUtil;
import com.zhy.user.framework.widget.TitleBarView;
import com.zhy.user.receiver.MessageEvent;
import com.zhy.user.ui.home.market.view.ElectricTypeView;
import com.zhy.user.ui.home.payment.bean.ElectricResponse;
import com.zhy.user.ui.home.payment.bean.ElectricTypeResponse;
import com.zhy.user.ui.home.payment.bean.FamilyAddressBean;
import com.zhy.user.ui.home.payment.bean.PaymentUnitBean;
import com.zhy.user.ui.home.payment.presenter.ElectricTypePresenter;

import org.greenrobot.eventbus.EventBus;

/**
 * 用电查询页面
 */
public class PaymentAccountActivity extends MvpSimpleActivity<ElectricTypeView, ElectricTypePresenter> implements View.OnClickListener, ElectricTypeView {


    private TitleBarView titlebarView;
    private TextView tvRemarks;
    private TextView tvUnit;
    private LinearLayout rlUnit;
    private EditText etEle;
    private Button btNext;
    /**
     * Read from the "address" extra. When it is absent, the address line stays empty and the next
     * button sends nothing even after its checks pass.
     */
    private FamilyAddressBean addressBean;
    /**
     * The selected payment unit. It is null until item() or a selection result sets it, and next
     * refuses to continue while it is null.
     */
    private PaymentUnitBean bean;
    /**
     * Compared in onActivityResult, and results with any other request code are ignored.
     */
    private int REQUEST_CODE = 1000;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_payment_account);
        initView();
    }

    private void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            addressBean = (FamilyAddressBean) bundle.getSerializable("address");

        }
        titlebarView = (TitleBarView) findViewById(R.id.titlebar_view);
        tvRemarks = (TextView) findViewById(R.id.tv_remarks);
        tvUnit = (TextView) findViewById(R.id.tv_unit);
        rlUnit = (LinearLayout) findViewById(R.id.rl_unit);
        rlUnit.setOnClickListener(this);
        etEle = (EditText) findViewById(R.id.et_ele);
        btNext = (Button) findViewById(R.id.bt_next);
        btNext.setOnClickListener(this);

        if(addressBean !=null){
            tvRemarks.setText(addressBean.getAddress());
        }
        // 请求缴费单位
        getPresenter().item();
    }
    @Override
    public ElectricTypePresenter createPresenter() {
        return new ElectricTypePresenter();
    }
    @Override
    public void item(ElectricTypeResponse mResponse) {
        // Checks each level of the nested response, so a missing or empty item list leaves bean
        // null and the unit text unchanged.
        if(mResponse!=null && mResponse.getAdmin_item_response()!=null && mResponse.getAdmin_item_response().getItems()!=null &&
                mResponse.getAdmin_item_response().getItems().getItem()!=null && mResponse.getAdmin_item_response().getItems().getItem().size()>0){
            bean = mResponse.getAdmin_item_response().getItems().getItem().get(0);
            if(bean!=null){
                tvUnit.setText(bean.getItemName());
            }
        }
    }

    @Override
    public void insertPayment(ElectricResponse mResponse) {

    }

    @Override
    public void updateUserNum(BaseResponse baseResponse) {
        // Posted before navigating, with the payload 1, so listeners hear that the account number
        // was saved.
        EventBus.getDefault().post(new MessageEvent<>(1));

        Bundle bundle = new Bundle();
        // These keys must match the ones PaymentFaceActivity reads. It calls getItemName on "bean"
        // without a null check, which the bean check in onClick covers.
        bundle.putString("unit",tvUnit.getText().toString());
        bundle.putString("ele",etEle.getText().toString());
        bundle.putSerializable("bean",bean);
        UIManager.turnToAct(this, PaymentFaceActivity.class, bundle);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_next:
                // Checks run in order: account number first, then unit, then address. With no
                // address bean, nothing is sent and no prompt is shown.
                if(!StringUtil.isNotNull(etEle.getText().toString())){
                    showToast("请输入用电户号");
                    return;
                }
                if(bean == null){
                    showToast("请选择缴费单位");
                    return;
                }
                if(addressBean!=null){
                    getPresenter().updateUserNum(SharedPrefHelper.getInstance().getUserId(),addressBean.getHn_id(),"1",etEle.getText().toString());
                }

                break;
            case R.id.rl_unit:
                UIManager.turnToActForresult(this,SelectionUnitActivity.class,REQUEST_CODE);
                break;
        }

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and a non-null intent are checked. The returned bean, even a null
        // one, replaces the current bean, but the label changes only for a non-null bean.
        if(requestCode==REQUEST_CODE &&data!=null){
            bean = (PaymentUnitBean)data.getSerializableExtra("bean");
            if(bean!=null){
                tvUnit.setText(bean.getItemName());
            }
        }
    }
}
