/*
 * Screen for adding or editing a service address, with the mode set by the intent extra "type":
 * "0" adds, while "1" edits with the fields filled in from extras and offers a delete action. Save
 * checks the name, phone, service address and detail address in that order. It stops at the first
 * failure with a toast, otherwise it calls the presenter's address or addressUpdate with the user
 * id from SharedPrefHelper. The presenter callbacks for add, update and delete post a MessageEvent
 * on EventBus and close the screen; queryAddressList and updateAddress do nothing. Tapping the
 * root layout hides the keyboard.
 */
package com.zhy.user.ui.auth.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.zhy.user.R;
import com.zhy.user.framework.application.SoftApplication;
import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.framework.base.MvpSimpleActivity;
import com.zhy.user.framework.contant.Constants;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.framework.utils.StringUtil;
import com.zhy.user.framework.utils.VerifyCheck;
import com.zhy.user.framework.widget.MyAddressEditText;
import com.zhy.user.framework.widget.MyChineseEditText;
import com.zhy.user.framework.widget.TitleBarView;
import com.zhy.user.receiver.MessageEvent;
import com.zhy.user.ui.auth.bean.AddressEntityResponse;
import com.zhy.user.ui.auth.presenter.AddressListPresenter;
import com.zhy.user.ui.auth.view.AddressListView;

import org.greenrobot.eventbus.EventBus;

/**
 * desc  增加服务地址或编辑地址
 */
public class AddServiceAddressActivity extends MvpSimpleActivity<AddressListView, AddressListPresenter> implements AddressListView, View.OnClickListener {
    private TitleBarView titlebarView;
    private RelativeLayout llAll;
    private MyChineseEditText etUsername;
    private EditText etPhone;
    private MyAddressEditText etAddress;
    private RelativeLayout rlAddress;
    private MyAddressEditText etDAddress;
    private Button btSave;
    /**
     * "0" for add, "1" for edit; any other value leaves the title unset, and save does nothing
     * after its checks pass.
     */
    private String type;
    private String detailAddress;
    private String serviceAddress;
    private String userName;
    private String userPhone;
    /**
     * Id of the address being edited, used by update and delete; it comes only from the intent
     * extras.
     */
    private String uaId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_add_serviceaddress);
        initView();
    }

    private void initView() {
        // All extras are read up front, but in add mode only type is used.
        type = getIntent().getStringExtra("type");
        detailAddress = getIntent().getStringExtra("detailAddress");
        serviceAddress = getIntent().getStringExtra("serviceAddress");
        userName = getIntent().getStringExtra("userName");
        userPhone = getIntent().getStringExtra("userPhone");
        uaId = getIntent().getStringExtra("uaId");
        titlebarView = (TitleBarView) findViewById(R.id.titlebar_view);
        etUsername = (MyChineseEditText) findViewById(R.id.et_username);
        etPhone = (EditText) findViewById(R.id.et_phone);
        etAddress = (MyAddressEditText) findViewById(R.id.et_address);
        rlAddress = (RelativeLayout) findViewById(R.id.rl_address);
        etDAddress = (MyAddressEditText) findViewById(R.id.et_dAddress);
        btSave = (Button) findViewById(R.id.bt_save);
        btSave.setOnClickListener(this);
        llAll = (RelativeLayout) findViewById(R.id.ll_all);
        llAll.setOnClickListener(this);
        if ("0".equals(type)) {
            titlebarView.setTitleName("添加服务地址");
        } else if (type.equals("1")) {
            titlebarView.setTitleName("编辑地址");
            titlebarView.setRightText("删除");
            // The delete action exists only in edit mode; the presenter's outcome arrives in the
            // delect callback below.
            titlebarView.setRightListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getPresenter().delect(uaId);
                }
            });
            // Edit mode fills the four fields from the extras, so saving unchanged input resends
            // the same values.
            etUsername.setText(userName);
            etPhone.setText(userPhone);
            etAddress.setText(serviceAddress);
            etDAddress.setText(detailAddress);
        }
    }

    @Override
    public AddressListPresenter createPresenter() {
        return new AddressListPresenter();
    }

    @Override
    public void queryAddressList(AddressEntityResponse result) {
    }

    @Override
    public void address(BaseResponse result) {
        // Posted after a successful add so EventBus subscribers receive the success code; finish
        // then closes this screen.
        EventBus.getDefault().post(new MessageEvent<Integer>(Constants.EVENT_ADD_SERVICEADDRESS_SUCCESS));
        finish();
    }

    @Override
    public void addressUpdate(BaseResponse result) {
        // Update posts the same event code as add, so subscribers cannot tell the two apart.
        EventBus.getDefault().post(new MessageEvent<Integer>(Constants.EVENT_ADD_SERVICEADDRESS_SUCCESS));
        finish();
    }

    @Override
    public void updateAddress(BaseResponse result) {
    }

    @Override
    public void delect(BaseResponse result) {
        // Delete posts the integer 18, a code different from the add/update constant.
        EventBus.getDefault().post(new MessageEvent<Integer>(18));
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_save:
                String username = etUsername.getText().toString();
                if (!StringUtil.isNotNull(username)) {
                    showToast("请输入联系人姓名");
                    return;
                }
                String phone = etPhone.getText().toString();
                // The phone is checked for emptiness before format, so blank input gets the "enter
                // phone" message rather than the format message.
                if (!StringUtil.isNotNull(phone)) {
                    showToast("请输入手机号");
                    return;
                }
                if (!VerifyCheck.isMobilePhoneVerify(phone)) {
                    showToast("手机号码格式不正确");
                    return;
                }
                String address = etAddress.getText().toString();
                if (!StringUtil.isNotNull(address)) {
                    showToast("请输入服务地址");
                    return;
                }
                String dAddress = etDAddress.getText().toString();
                if (!StringUtil.isNotNull(dAddress)) {
                    showToast("请输入详细地址");
                    return;
                }
                // The argument order differs between the two calls: add passes the user id last,
                // update passes it second and uaId last.
                if ("0".equals(type)) {
                    getPresenter().address(username, phone, address, dAddress, SharedPrefHelper.getInstance().getUserId());
                } else if ("1".equals(type)) {
                    getPresenter().addressUpdate(username, SharedPrefHelper.getInstance().getUserId(), phone, address, dAddress, uaId);
                }
                break;
            case R.id.ll_all:
                //点击时调用隐藏键盘
                SoftApplication.softApplication.hidesoft(v);
                break;
            default:
                break;
        }

    }
}
