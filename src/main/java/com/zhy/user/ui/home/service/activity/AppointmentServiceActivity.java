/*
 * Collects a service appointment's address, type and duration, then opens the success screen with
 * them. The address comes back from ServiceAddressActivity through onActivityResult, and type and
 * duration are written by dialogs that are built on first use. All three values end up in fields
 * that the submit branch of onClick checks before moving on. The title bar's right button opens a
 * share popup.
 */
package com.zhy.user.ui.home.service.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.base.BaseActivity;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.framework.widget.SharePopup;
import com.zhy.user.framework.widget.TitleBarView;
import com.zhy.user.framework.widget.dialog.ServiceDurationDialog;
import com.zhy.user.framework.widget.dialog.ServiceTypeDialog;
import com.zhy.user.ui.auth.activity.ServiceAddressActivity;
import com.zhy.user.ui.auth.bean.AddressEntityBean;

/**
 * 预约服务界面
 */
public class AppointmentServiceActivity extends BaseActivity implements View.OnClickListener {
    private TitleBarView titlebarView;
    private TextView tvAddress;
    private LinearLayout llAddress;
    private TextView tvType;
    private LinearLayout llType;
    private TextView tvDuration;
    private LinearLayout llDuration;
    private TextView tvSubmit;

    private static String TEST_IMAGE;
    private String rpty_id, user_id, avatar, isCollect;

    private String type, duration, address;

    private LinearLayout llAll;

    private SharePopup sharePopup; //分享弹框

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_appointment_service);
        initView();
    }

    /**
     * Each selectable row and the submit button use this activity as their listener, so a single
     * switch on the view id handles all taps.
     */
    private void initView() {
        rpty_id = getIntent().getStringExtra("rpty_id");
        user_id = getIntent().getStringExtra("user_id");
        avatar = getIntent().getStringExtra("avatar");

        titlebarView = (TitleBarView) findViewById(R.id.titlebar_view);
        tvSubmit = (TextView) findViewById(R.id.tv_submit);
        tvSubmit.setOnClickListener(this);

        tvAddress = (TextView) findViewById(R.id.tv_address);
        llAddress = (LinearLayout) findViewById(R.id.ll_address);
        llAddress.setOnClickListener(this);

        tvType = (TextView) findViewById(R.id.tv_type);
        llType = (LinearLayout) findViewById(R.id.ll_type);
        llType.setOnClickListener(this);

        tvDuration = (TextView) findViewById(R.id.tv_duration);
        llDuration = (LinearLayout) findViewById(R.id.ll_duration);
        llDuration.setOnClickListener(this);

        llAll = (LinearLayout) findViewById(R.id.ll_all);

        titlebarView.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showsharePop();
            }
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens the address picker with "type" set to "1" and waits for its result under
            // REQUST_ADDRESS; the chosen address only arrives later, in onActivityResult.
            case R.id.ll_address:
                Bundle b1 = new Bundle();
                b1.putString("type", "1");
                UIManager.turnToActForresult(this, ServiceAddressActivity.class, REQUST_ADDRESS, b1);
                break;

            case R.id.ll_type:
                // The type dialog is built once and reused; its callback stores the picked text in
                // type and shows it in the row.
                if (typeDialog == null) {
                    typeDialog = new ServiceTypeDialog(this, new ServiceTypeDialog.MyCallBack() {
                        @Override
                        public void onCommit(String content) {
                            type = content;
                            tvType.setText(type);
                        }
                    });
                }
                typeDialog.show();
                break;

            case R.id.ll_duration:
                // Same lazy, reused pattern as the type dialog, writing to duration instead.
                if (durationDialog == null) {
                    durationDialog = new ServiceDurationDialog(this, new ServiceDurationDialog.MyCallBack() {
                        @Override
                        public void onCommit(String content) {
                            duration = content;
                            tvDuration.setText(duration);
                        }
                    });
                }
                durationDialog.show();
                break;

            case R.id.tv_submit:
                // Checks run in the order address, type, duration, and the first empty one shows
                // its own toast and stops. For example, with an address and type chosen but no
                // duration, only the duration prompt appears.
                if (TextUtils.isEmpty(address)) {
                    showToast("请先选择服务地址");
                    return;
                }
                if (TextUtils.isEmpty(type)) {
                    showToast("请先选择服务类型");
                    return;
                }
                if (TextUtils.isEmpty(duration)) {
                    showToast("请先选择服务时长");
                    return;
                }

                // The keys "address", "type" and "duration" match what SubmitServiceSuccActivity
                // reads from its extras.
                Bundle bundle = new Bundle();
                bundle.putString("address", address);
                bundle.putString("type", type);
                bundle.putString("duration", duration);
                UIManager.turnToAct(this, SubmitServiceSuccActivity.class, bundle);
                // Because this form is finished, going back from the success screen does not
                // return to it.
                finish();

                break;
        }
    }

    private ServiceDurationDialog durationDialog;
    private ServiceTypeDialog typeDialog;
    /**
     * Request code that links the address picker's result to this screen in onActivityResult.
     */
    private int REQUST_ADDRESS = 1001;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and a non-null "bean" extra decide whether the address is updated;
        // if the data or its bean is null, the previous address and label stay.
        if (requestCode == REQUST_ADDRESS) {
            if (data != null) {
                AddressEntityBean addressBean = (AddressEntityBean) data.getSerializableExtra("bean");
                if (addressBean != null) {
                    address = addressBean.getServiceAddress();
                    tvAddress.setText(address);
                }
            }
        }
    }

    /**
     * The share popup is created on first use, then reused and shown anchored on the ll_all
     * layout.
     */
    private void showsharePop() {
        if (sharePopup == null) {
            sharePopup = new SharePopup(this);
        }
        sharePopup.showView(llAll);
    }

}
