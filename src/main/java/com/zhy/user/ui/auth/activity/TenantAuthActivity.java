/*
 * Collects a tenant's identity details and house address, checks them, and sends them for
 * approval. When launched with an oo_id extra, the presenter fetches an earlier application, and
 * authOwnerinfo prefills the text fields and rebuilds the address beans for the SelectAddressView.
 * The submit button validates name, phone, ID card, address and landlord phone in that order, then
 * passes everything to the presenter's owner call together with oo_id. A successful owner callback
 * broadcasts a refresh and opens SubReViewAct. Address choices made on another screen come back as
 * CHOOSE_ADDRESS events, and their bundle is handed to the address view.
 */
package com.zhy.user.ui.auth.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.base.MvpSimpleActivity;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.framework.utils.StringUtil;
import com.zhy.user.framework.utils.VerifyCheck;
import com.zhy.user.framework.widget.MyChineseEditText;
import com.zhy.user.framework.widget.TitleBarView;
import com.zhy.user.framework.widget.dialog.ContentDialog;
import com.zhy.user.receiver.MessageEvent;
import com.zhy.user.ui.auth.SelectAddressView;
import com.zhy.user.ui.auth.bean.OwnerInfoBean;
import com.zhy.user.ui.auth.bean.address.BuidingBean;
import com.zhy.user.ui.auth.bean.address.CityBean;
import com.zhy.user.ui.auth.bean.address.CommunityBean;
import com.zhy.user.ui.auth.bean.address.HourseBean;
import com.zhy.user.ui.auth.bean.address.RoadBean;
import com.zhy.user.ui.auth.bean.address.UnitBean;
import com.zhy.user.ui.auth.presenter.IdentityAuthPresenter;
import com.zhy.user.ui.auth.view.IdentityAuthView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TenantAuthActivity extends MvpSimpleActivity<IdentityAuthView,
        IdentityAuthPresenter> implements View.OnClickListener, IdentityAuthView {

    private TitleBarView titlebarView;
    private MyChineseEditText etUsername;
    private RelativeLayout rlUsername;
    private EditText etPhone;
    private RelativeLayout rlPhone;
    private EditText etIdCard;
    private RelativeLayout rlIdCard;
    private SelectAddressView llAddress;
    private EditText etLandlord;
    private Button btAuth;
    private TextView tvPhone;
    public String housrType = "1";
    /**
     * Within this class these address beans are filled only by authOwnerinfo, from the fetched
     * record, before being passed to llAddress.
     */
    public UnitBean unitBean;
    public BuidingBean buildingBean;
    public CommunityBean communityBean;
    public HourseBean hourseBean;
    public CityBean cityBean;
    public RoadBean roadBean;
    private String username;
    private String phone;
    private String idCard;
    public String landlordPhone;
    private String ooId; // 业主认证id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        setContentView(R.layout.act_tenant_auth);
        initView();
    }

    private void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            ooId = bundle.getString("oo_id");
        }
        llAddress = (SelectAddressView) findViewById(R.id.ll_address);
        titlebarView = (TitleBarView) findViewById(R.id.titlebar_view);
        etUsername = (MyChineseEditText) findViewById(R.id.et_username);
        rlUsername = (RelativeLayout) findViewById(R.id.rl_username);
        etPhone = (EditText) findViewById(R.id.et_phone);
        rlPhone = (RelativeLayout) findViewById(R.id.rl_phone);
        etIdCard = (EditText) findViewById(R.id.et_idCard);
        rlIdCard = (RelativeLayout) findViewById(R.id.rl_idCard);
        llAddress = (SelectAddressView) findViewById(R.id.ll_address);
        etLandlord = (EditText) findViewById(R.id.et_landlord);
        btAuth = (Button) findViewById(R.id.bt_auth);
        btAuth.setOnClickListener(this);
        tvPhone = (TextView) findViewById(R.id.tv_phone);
        tvPhone.setOnClickListener(this);
        // Only a non-empty oo_id triggers the prefill request; without it the form starts blank,
        // and ooId stays null or empty when it is sent with the submission.
        if (!TextUtils.isEmpty(ooId)) {
            getPresenter().authOwnerinfo(ooId);
        }

    }

    @Override
    public IdentityAuthPresenter createPresenter() {
        return new IdentityAuthPresenter();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_auth://提交认证
                username = etUsername.getText().toString();
                // Each check stops at the first failure with its own toast, so only one message
                // shows per tap.
                if (!StringUtil.isNotNull(username)) {
                    showToast("请选择用户名");
                    return;
                }
                phone = etPhone.getText().toString();
                if (!StringUtil.isNotNull(phone)) {
                    showToast("请输入手机号");
                    return;
                } else if (!VerifyCheck.isMobilePhoneVerify(phone)) {
                    showToast("手机号格式不正确");
                    return;
                }
                idCard = etIdCard.getText().toString();
                if (!StringUtil.isNotNull(idCard)) {
                    showToast("请输入身份证号");
                    return;
                } else if (!VerifyCheck.isIDCardVerify(idCard)) {
                    showToast("身份证格式不正确");
                    return;
                }
                // When getAddressInfo returns null the tap ends with no request and no toast;
                // otherwise indexes 0 to 6 are read, so the array must hold at least seven
                // entries.
                String[] info = llAddress.getAddressInfo();
                if (info != null) {
                    landlordPhone = etLandlord.getText().toString();
                    if (!StringUtil.isNotNull(etLandlord.getText().toString())) {
                        showToast("请输入房东手机号");
                        return;
                    } else if (!VerifyCheck.isMobilePhoneVerify(landlordPhone)) {
                        showToast("房东手机号格式不正确");
                        return;
                    }
                    // The arguments follow the presenter's order: entries 1 to 6 of the address
                    // array come before entry 0, followed by the fixed string "2" and the landlord
                    // phone.
                    getPresenter().owner(SharedPrefHelper.getInstance().getUserId(), ooId, username, phone, idCard,
                            info[1], info[2], info[3], info[4], info[5], info[6], info[0], "2",
                            landlordPhone);
                }
                break;
            case R.id.tv_phone://联系客服
                new ContentDialog(this, "400-000-0000", "呼叫", "取消", new ContentDialog.MyCallBack() {
                    @Override
                    public void onCommit() {
                        // ACTION_DIAL only opens the dialer with the number filled in; the user
                        // still has to place the call.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000"));
                        startActivity(intent);
                    }
                }).show();
                break;
        }
    }

    @Override
    public void owner() {
        EventBus.getDefault().post(new MessageEvent<>(MessageEvent.REFRESH_MY_COMMUNIT));
        UIManager.turnToAct(this, SubReViewAct.class);
        finish();
    }

    @Override
    public void authOwnerinfo(OwnerInfoBean bean) {
        // A null bean leaves the form untouched; empty fields in the record become empty text
        // rather than null.
        if (bean != null) {
            etUsername.setText(TextUtils.isEmpty(bean.getUserName()) ? "" : bean.getUserName());
            etPhone.setText(TextUtils.isEmpty(bean.getPhone()) ? "" : bean.getPhone());
            etIdCard.setText(TextUtils.isEmpty(bean.getIdCard()) ? "" : bean.getIdCard());
            etLandlord.setText(TextUtils.isEmpty(bean.getOphone()) ? "" : bean.getOphone());
            // The city bean is built for both house types; ids are always copied, while names come
            // from getAc() and stay unset when it is null.
            cityBean = new CityBean();
            cityBean.setCityId(bean.getCity());
            if (bean.getAc() != null) {
                cityBean.setCityName(bean.getAc().getCityName());
            }
            // House type "1" rebuilds a five-level address and "2" a three-level one; any other
            // value fills the text fields but leaves llAddress as it was.
            if ("1".equals(bean.getHouseType())) { // 小区
                communityBean = new CommunityBean();
                communityBean.setCommunityId(bean.getCommunity());
                if (bean.getAc() != null) {
                    communityBean.setCommunityName(bean.getAc().getCommunityName());
                }

                buildingBean = new BuidingBean();
                buildingBean.setBuilding_id(bean.getBuild());
                if (bean.getAc() != null) {
                    buildingBean.setBuilding_name(bean.getAc().getBuildingName());
                }

                unitBean = new UnitBean();
                unitBean.setUnitId(bean.getUnit());
                if (bean.getAc() != null) {
                    unitBean.setUnitName(bean.getAc().getUnitName());
                }

                hourseBean = new HourseBean();
                hourseBean.setHnId(bean.getHouse());
                if (bean.getAc() != null) {
                    hourseBean.setHnName(bean.getAc().getHnName());
                }

                llAddress.setData(cityBean, communityBean, buildingBean, unitBean, hourseBean);
            } else if ("2".equals(bean.getHouseType())) { //路
                roadBean = new RoadBean();
                // Appending an empty string converts the road value to its string form before it
                // is stored as the road id.
                roadBean.setRoadId(bean.getRoad() + "");
                if (bean.getAc() != null) {
                    roadBean.setRoadName(bean.getAc().getRoadName());
                }
                hourseBean = new HourseBean();
                hourseBean.setHnId(bean.getHouse());
                if (bean.getAc() != null) {
                    hourseBean.setHnName(bean.getAc().getHnName());
                }

                llAddress.setData(cityBean, roadBean, hourseBean);
            }

        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEvent event) {

        // Only CHOOSE_ADDRESS events that carry a bundle reach the address view; all others are
        // dropped.
        if (event != null && event.getCode() == MessageEvent.CHOOSE_ADDRESS && event.getBundle() != null) {
            Bundle bundle = event.getBundle();
            if (bundle != null) {
                //获取地址
                llAddress.setEvebusData(bundle);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the registration made in onCreate so address events are no longer delivered
        // after the page is gone.
        EventBus.getDefault().unregister(this);
    }
}
