/*
 * Collects name, phone and ID card for an owner or family-member identity check, plus a house
 * address chosen in SelectAddressView. It saves them through the presenter, then lets the user go
 * on to one of two verification screens. The intent's "type" picks the title and is sent with the
 * save, and a non-empty "oo_id" makes the presenter preload an existing record through
 * authOwnerinfo. Every button goes through setAuthInfo's validation; the verification rows open
 * AuthAddressActivity only once isSave is true. The activity stays registered with EventBus from
 * onCreate to onDestroy so CHOOSE_ADDRESS events can feed the address picker.
 */
package com.zhy.user.ui.auth.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zhy.user.R;
import com.zhy.user.framework.base.MvpSimpleActivity;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.framework.utils.DensityUtil;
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
import com.zhy.user.ui.main.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Activity: 业主认证(家属认证)
 */
public class OwnerAuthActivity extends MvpSimpleActivity<IdentityAuthView, IdentityAuthPresenter>
        implements View.OnClickListener, IdentityAuthView {

    private TitleBarView titlebarView;
    private MyChineseEditText etUsername;
    private EditText etPhone;
    private EditText etIdCard;
    private Button btSave;
    private SelectAddressView llAddress;
    private LinearLayout llAuthInfo;
    private LinearLayout llAuthPhoto;
    private TextView tvPhone;
    private String username;
    private String phone;
    private String idCard;
    /**
     * Record id from the "oo_id" extra; stays null for a new entry and is passed to the save as
     * is.
     */
    private String ooId;
    /**
     * Person type from the intent; "1" gives the owner title and anything else the family title,
     * while owner() reacts to "1" and "3".
     */
    public String type;
    public String housrType = "1";
    //是否保存
    public boolean isSave;
    //城市
    public CityBean cityBean;
    //小区
    public CommunityBean communityBean;
    //楼幢
    public BuidingBean buildingBean;
    //单元
    public UnitBean unitBean;
    //户号
    public HourseBean hourseBean;
    //路道
    public RoadBean roadBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; while registered, onMessage gets events on the
        // main thread.
        EventBus.getDefault().register(this);
        setContentView(R.layout.act_owner_auth);
        initView();
    }

    private void initView() {
        Bundle bundle = getIntent().getExtras();
        // Without extras, type and ooId stay null: the family title shows and no preload request
        // is made.
        if (bundle != null) {
            type = bundle.getString("type");
            ooId=bundle.getString("oo_id");
        }
        titlebarView = (TitleBarView) findViewById(R.id.titlebar_view);
        etUsername = (MyChineseEditText) findViewById(R.id.et_username);
        etPhone = (EditText) findViewById(R.id.et_phone);
        etIdCard = (EditText) findViewById(R.id.et_idCard);
        llAddress = (SelectAddressView) findViewById(R.id.ll_address);
        btSave = (Button) findViewById(R.id.bt_save);
        btSave.setOnClickListener(this);
        llAuthInfo = (LinearLayout) findViewById(R.id.ll_authInfo);
        llAuthInfo.setOnClickListener(this);
        llAuthPhoto = (LinearLayout) findViewById(R.id.ll_authPhoto);
        llAuthPhoto.setOnClickListener(this);
        tvPhone = (TextView) findViewById(R.id.tv_phone);
        tvPhone.setOnClickListener(this);
        if ("1".equals(type)) {
            titlebarView.setTitleName("业主信息认证");
        } else {
            titlebarView.setTitleName("家属信息认证");
        }
        // Only an existing record is preloaded; the reply arrives in authOwnerinfo.
        if (!TextUtils.isEmpty(ooId)) {
            getPresenter().authOwnerinfo(ooId);
        }
    }

    @Override
    public IdentityAuthPresenter createPresenter() {
        return new IdentityAuthPresenter();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_save:
                // Save validates and submits; the empty authType is not used on this path.
                setAuthInfo(false, "");
                break;
            case R.id.ll_authInfo:
                // The two verification rows run the same validation, then pass "0" or "1" as the
                // verification type.
                setAuthInfo(true, "0");
                break;
            case R.id.ll_authPhoto:
                setAuthInfo(true, "1");
                break;
            case R.id.tv_phone:
                // Confirming opens the dialer via ACTION_DIAL with the number filled in; the user
                // still places the call.
                new ContentDialog(this, "400-000-0000", "呼叫", "取消", new ContentDialog.MyCallBack() {  @Override
                    public void onCommit() {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000"));
                        startActivity(intent);
                    }
                }).show();


                break;
            default:
                break;
        }
    }


    /**
     * Checks run in a fixed order: username, phone present, phone format, ID present, ID format,
     * then address. The first failure shows a toast and returns, but a null address array from the
     * picker ends without any message.
     */
    public void setAuthInfo(boolean isAuth, String authType) {
        username = etUsername.getText().toString();
        if (!StringUtil.isNotNull(username)) {
            showToast("请选择用户名");
            return;
        } else {
            phone = etPhone.getText().toString();
            if (!StringUtil.isNotNull(phone)) {
                showToast("请输入手机号");
                return;
            } else {
                if (!VerifyCheck.isMobilePhoneVerify(phone)) {
                    showToast("手机号格式不正确");
                    return;
                } else {
                    idCard = etIdCard.getText().toString();
                    if (!StringUtil.isNotNull(idCard)) {
                        showToast("请输入身份证号");
                        return;
                    } else {
                        if (!VerifyCheck.isIDCardVerify(idCard)) {
                            showToast("身份证格式不正确");
                            return;
                        } else {
                            // strings[1] to strings[6] fill the six arguments after idCard and
                            // strings[0] goes just before type, so the picker must return at least
                            // seven entries.
                            String[] strings = llAddress.getAddressInfo();
                            if (strings != null) {
                                if(!isAuth){
                                    getPresenter().owner(SharedPrefHelper.getInstance().getUserId(),ooId,username,phone,
                                            idCard,strings[1],strings[2],strings[3],strings[4],strings[5],strings[6],strings[0],type,null);
                                }else{
                                    // Verification goes on only after a successful save or a
                                    // preload has set isSave.
                                    if(!isSave){
                                        showToast("请先保存填写的信息，再去认证");
                                        return;
                                    }
                                       // The picker's bundle carries the chosen address; the
                                       // verification type is added as "type" and the person type
                                       // as "peopletype" for AuthAddressActivity.
                                       Bundle bundle= llAddress.getBundle();
                                        bundle.putString("type", authType);
                                       bundle.putString("peopletype", type);
                                    UIManager.turnToAct(this, AuthAddressActivity.class,bundle);
                                }

                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void owner() {
        // Posted before the type branch, so every successful save asks subscribers to refresh
        // community data.
        EventBus.getDefault().post(new MessageEvent<>(MessageEvent.REFRESH_MY_COMMUNIT));

        // Types "1" and "3" stay on this screen with a toast and unlock verification; any other
        // type goes back to MainActivity.
        if("1".equals(type)){//业主信息认证
            LayoutInflater inflater = getLayoutInflater();
            View layout = inflater.inflate(R.layout.toast_show, (ViewGroup) findViewById(R.id.toast_layout_root));
            TextView tv1= (TextView) layout.findViewById(R.id.tv1);
            tv1.setText("保存成功！");
            TextView tv2= (TextView) layout.findViewById(R.id.tv2);
            tv2.setText("请通过以下一种方式进行身份认证");
            LinearLayout ll= (LinearLayout) layout.findViewById(R.id.ll);
            ViewGroup.LayoutParams para;
            para = ll.getLayoutParams();
            // Toast body is two thirds of the screen width, e.g. 720 px on a 1080 px screen.
            int foot_w=DensityUtil.getScreenWidth(this)/3*2;
            para.width=foot_w;
            ll.setLayoutParams(para);
            Toast toast = new Toast(getApplicationContext());
            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(layout);
            toast.show();
            isSave=true;
        }else if("3".equals(type)){//家属信息认证

            LayoutInflater inflater = getLayoutInflater();
            View layout = inflater.inflate(R.layout.toast_show, (ViewGroup) findViewById(R.id.toast_layout_root));
            TextView tv1= (TextView) layout.findViewById(R.id.tv1);
            tv1.setText("保存成功！");
            TextView tv2= (TextView) layout.findViewById(R.id.tv2);
            tv2.setText("请通过以下一种方式进行身份认证");
            LinearLayout ll= (LinearLayout) layout.findViewById(R.id.ll);
            ViewGroup.LayoutParams para;
            para = ll.getLayoutParams();
            int foot_w=DensityUtil.getScreenWidth(this)/3*2;
            para.width=foot_w;
            ll.setLayoutParams(para);
            Toast toast = new Toast(getApplicationContext());
            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(layout);
            toast.show();
            isSave=true;
        }else{
            //退出到主界面
            UIManager.turnToAct(this, MainActivity.class);
            // Closing this screen keeps Back on the main screen from returning here.
            finish();
        }
    }

    @Override
    public void authOwnerinfo(OwnerInfoBean bean) {
        // A null bean leaves the fields blank and isSave unchanged.
        if(bean==null)return;
        // A loaded record counts as saved, so the verification rows work without saving again.
        isSave=true;
        //赋值给子项目
        etUsername.setText(TextUtils.isEmpty(bean.getUserName()) ? "" : bean.getUserName());
        etPhone.setText(TextUtils.isEmpty(bean.getPhone()) ? "" : bean.getPhone());
        etIdCard.setText(TextUtils.isEmpty(bean.getIdCard()) ? "" : bean.getIdCard());
        cityBean=new CityBean();
        cityBean.setCityId(bean.getCity());
        // ac holds the display names; without it the ids are still set but the names stay unset.
        if(bean.getAc()!=null){
        cityBean.setCityName(bean.getAc().getCityName());
        }
        // House type "1" builds the community, building, unit and house chain, and "2" builds road
        // and house. Any other value fills only the text fields and leaves the picker untouched.
        if ("1".equals(bean.getHouseType())) {
            communityBean=new CommunityBean();
            communityBean.setCommunityId(bean.getCommunity());
            if(bean.getAc()!=null){
            communityBean.setCommunityName(bean.getAc().getCommunityName());
            }
            buildingBean=new BuidingBean();
            buildingBean.setBuilding_id(bean.getBuild());
            if(bean.getAc()!=null) {
                buildingBean.setBuilding_name(bean.getAc().getBuildingName());
            }
            unitBean=new UnitBean();
            unitBean.setUnitId(bean.getUnit());
            if(bean.getAc()!=null) {
                unitBean.setUnitName(bean.getAc().getUnitName());
            }
            hourseBean=new HourseBean();
            hourseBean.setHnId(bean.getHouse());
            if(bean.getAc()!=null) {
                hourseBean.setHnName(bean.getAc().getHnName());
            }
            llAddress.setData(cityBean,communityBean ,buildingBean, unitBean, hourseBean);
        } else if ("2".equals(bean.getHouseType())) {
            roadBean=new RoadBean();
            // The road id is turned into a String by the "" prefix.
            roadBean.setRoadId(""+bean.getRoad());
            if(bean.getAc()!=null) {
                roadBean.setRoadName(bean.getAc().getRoadName());
            }
            hourseBean=new HourseBean();
            hourseBean.setHnId(bean.getHouse());
            if(bean.getAc()!=null) {
                hourseBean.setHnName(bean.getAc().getHnName());
            }
            llAddress.setData(cityBean,roadBean,hourseBean);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEvent event) {
        // Only CHOOSE_ADDRESS events that carry a bundle reach the picker; the & operator
        // evaluates getBundle() even when the code differs.
        if (event != null && (event.getCode() == MessageEvent.CHOOSE_ADDRESS & event.getBundle()!=null)) {
            Bundle bundle = event.getBundle();
            if (bundle != null) {
                llAddress.setEvebusData(bundle);
            }
        }
    }
    /**
     * Activity销毁的时候将eventBus 解除注册
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes this activity from the bus so it no longer receives events after destruction.
        EventBus.getDefault().unregister(this);
    }
}
