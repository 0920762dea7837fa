/*
 * Screen for editing or deleting one family address, identified by the "ut_id" intent extra.
 * initView binds the views and then asks the presenter for familydetail, whose answer arrives in
 * details and pre-fills the type label and the SelectAddressView. The title bar's right button
 * saves through sava and updatefamily, and the delete button calls removefamily. Both success
 * callbacks post UPLOAD_FAMILY_ADDRESS and finish. Type changes come back from FamilyTypeActivity,
 * and address changes arrive as CHOOSE_ADDRESS events over EventBus while the activity is
 * registered between onCreate and onDestroy.
 */
package com.zhy.user.ui.home.payment.family;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.framework.base.MvpSimpleActivity;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.framework.widget.TitleBarView;
import com.zhy.user.receiver.MessageEvent;
import com.zhy.user.ui.auth.SelectAddressView;
import com.zhy.user.ui.auth.bean.address.BuidingBean;
import com.zhy.user.ui.auth.bean.address.CityBean;
import com.zhy.user.ui.auth.bean.address.CommunityBean;
import com.zhy.user.ui.auth.bean.address.HourseBean;
import com.zhy.user.ui.auth.bean.address.RoadBean;
import com.zhy.user.ui.auth.bean.address.UnitBean;
import com.zhy.user.ui.home.market.view.EditFamilyView;
import com.zhy.user.ui.home.payment.bean.FamilyDetailsBean;
import com.zhy.user.ui.home.payment.presenter.EditFamilyPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EditFamilyActivity extends MvpSimpleActivity<EditFamilyView, EditFamilyPresenter> implements EditFamilyView, View.OnClickListener {
    private TitleBarView titlebarView;
    private TextView tvFamily;

    private RelativeLayout llFamily;
    private SelectAddressView llAddress;
    private Button btDel;
    /**
     * Request code shared by the start call in onClick and the check in onActivityResult.
     */
    private int REQUEST_CODE1 = 100;
    /**
     * Stored as a string such as "3" and set either from the loaded details or from
     * FamilyTypeActivity. sava refuses to run while it is empty.
     */
    private String familyType;
    /**
     * Id of the entry being edited, read from the "ut_id" extra. It is sent with the detail,
     * update and remove requests.
     */
    public String utId;
    /**
     * These beans are rebuilt in details from the loaded record and handed to the address view to
     * show the current address. The road bean is only set for records whose house type is not "1".
     */
    public CityBean cityBean; //市
    public CommunityBean communityBean; //小区
    public BuidingBean buildingBean; //楼栋
    public UnitBean unitBean; //单元
    public HourseBean hourseBean;
    public RoadBean roadBean;  //街道

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        setContentView(R.layout.act_edit_family);
        initView();
    }

    private void initView() {
        utId = getIntent().getStringExtra("ut_id");
        titlebarView = (TitleBarView) findViewById(R.id.titlebar_view);
        titlebarView.setOnClickListener(this);
        tvFamily = (TextView) findViewById(R.id.tv_family);
        tvFamily.setOnClickListener(this);

        llFamily = (RelativeLayout) findViewById(R.id.ll_family);
        llFamily.setOnClickListener(this);
        llAddress = (SelectAddressView) findViewById(R.id.ll_address);
        llAddress.setOnClickListener(this);
        btDel = (Button) findViewById(R.id.bt_del);
        btDel.setOnClickListener(this);

        titlebarView.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sava();
            }
        });

        // Requested last, after every view is bound, because details writes to tvFamily and
        // llAddress when the answer arrives.
        getPresenter().familydetail(utId);
    }

    @Override
    public EditFamilyPresenter createPresenter() {
        return new EditFamilyPresenter();
    }

    @Override
    public void onClick(View view) {
        // The title bar, family text and address view also use this listener, but clicks on them
        // match no case and do nothing here.
        switch (view.getId()) {
            case R.id.ll_family:
                UIManager.turnToActForresult(this, FamilyTypeActivity.class, REQUEST_CODE1);
                break;

            case R.id.bt_del:
                getPresenter().removefamily(utId);
                break;
        }
    }

    public void sava() {
        if (TextUtils.isEmpty(familyType)) {
            showToast("请选择家庭种类");
            return;
        }
        // A null array means no request is sent. Otherwise entry 0 goes first, followed by entries
        // 1 to 4 and 6, and entry 5 is left out.
        String[] strings = llAddress.getAddressInfo();
        if (strings != null) {

            getPresenter().updatefamily(SharedPrefHelper.getInstance().getUserId(),
                    utId,
                    familyType,
                    strings[0],
                    strings[1],
                    strings[2],
                    strings[3],
                    strings[4],
                    strings[6]);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE1) {
            if (data != null) {
                // A missing extra yields 0, which counts as no choice and keeps the current type.
                int type = data.getIntExtra("type", 0);
                if (type == 0) {
                    return;
                }
                familyType = "" + type;
                showFamilyType();
            }
        }
    }


    /**
     * Maps the stored type string to its label, so "2" shows 父母. Any other value, null included,
     * leaves the text as it was.
     */
    public void showFamilyType() {
        if ("1".equals(familyType)) {
            tvFamily.setText("我家");
        } else if ("2".equals(familyType)) {
            tvFamily.setText("父母");
        } else if ("3".equals(familyType)) {
            tvFamily.setText("朋友");
        } else if ("4".equals(familyType)) {
            tvFamily.setText("其他");
        }

    }


    @Override
    public void details(FamilyDetailsBean familyListBean) {
        if (familyListBean != null) {
            // The record's user type becomes the family type unchecked, so a value outside 1 to 4
            // is kept but shows no label.
            familyType = familyListBean.getUserType();
            showFamilyType();
            // House type "1" uses the five-level address form (city, community, building, unit,
            // house). Any other value, null included, uses the three-level form of city, road and
            // house.
            if ("1".equals(familyListBean.getHouseType())) {
                cityBean = new CityBean();
                cityBean.setCityId(familyListBean.getCityId());
                cityBean.setCityName(familyListBean.getCityName());
                communityBean = new CommunityBean();
                communityBean.setCommunityId(familyListBean.getCommunityId());
                communityBean.setCommunityName(familyListBean.getCommunityName());
                buildingBean = new BuidingBean();
                buildingBean.setBuilding_id(familyListBean.getBuildingId());
                buildingBean.setBuilding_name(familyListBean.getBuildingName());
                unitBean = new UnitBean();
                unitBean.setUnitId(familyListBean.getUnitId());
                unitBean.setUnitName(familyListBean.getUnitName());
                hourseBean = new HourseBean();
                hourseBean.setHnId(familyListBean.getHnId());
                hourseBean.setHnName(familyListBean.getHnName());

                llAddress.setData(cityBean, communityBean, buildingBean, unitBean, hourseBean);


            } else {
                //设置地址信息
                cityBean = new CityBean();
                cityBean.setCityId(familyListBean.getCityId());
                cityBean.setCityName(familyListBean.getCityName());
                roadBean = new RoadBean();
                roadBean.setRoadId(familyListBean.getRoadId());
                roadBean.setRoadName(familyListBean.getRoadName());
                hourseBean = new HourseBean();
                hourseBean.setHnId(familyListBean.getHnId());
                hourseBean.setHnName(familyListBean.getHnName());
                llAddress.setData(cityBean, roadBean, hourseBean);
            }
        }
    }

    @Override
    public void updateSucc() {
        // Posts the same UPLOAD_FAMILY_ADDRESS event that follows a removal, before closing the
        // screen.
        EventBus.getDefault().post(new MessageEvent<>(MessageEvent.UPLOAD_FAMILY_ADDRESS));
        finish();
    }

    @Override
    public void removefamily(BaseResponse baseResponse) {
        EventBus.getDefault().post(new MessageEvent<>(MessageEvent.UPLOAD_FAMILY_ADDRESS));
        finish();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEvent event) {
        // Only CHOOSE_ADDRESS events carrying a bundle reach the address view.
        boolean bl = event != null && event.getCode() == MessageEvent.CHOOSE_ADDRESS;
        if (bl && event.getBundle() != null) {
            Bundle bundle = event.getBundle();
            if (bundle != null) {
                llAddress.setEvebusData(bundle);
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
