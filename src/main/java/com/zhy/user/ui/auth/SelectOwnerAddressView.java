/*
 * Lets the user pick an owner address one level at a time: city, community, building, unit and
 * house number. Each level has its own clickable row. A click opens that level's chooser through
 * ChooseAddressUtils and passes housrType plus the beans already picked above it. Picks come back
 * as a Bundle to setEvebusData or as beans to setData; both store them and call showAddressInfo to
 * redraw the rows. getAddressInfo, getBundle and getAddress read the stored beans out for
 * submission.
 */
package com.zhy.user.ui.auth;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.utils.ToastUtil;
import com.zhy.user.ui.auth.activity.address.ChooseAddressUtils;
import com.zhy.user.ui.auth.bean.address.BuidingBean;
import com.zhy.user.ui.auth.bean.address.CityBean;
import com.zhy.user.ui.auth.bean.address.CommunityBean;
import com.zhy.user.ui.auth.bean.address.HourseBean;
import com.zhy.user.ui.auth.bean.address.UnitBean;

/**
 * desc 选择业主地址view
 */
public class SelectOwnerAddressView extends LinearLayout implements View.OnClickListener {
    /**
     * Context from the constructor, used to inflate the layout, launch the choosers and show
     * toasts.
     */
    private Context mContext;
    private RelativeLayout rlCity;
    private TextView tvCity;
    private RelativeLayout rlCommunity;
    private TextView tvCommunity;
    private RelativeLayout rlBuild;
    private TextView tvBuild;
    private RelativeLayout rlUnit;
    private TextView tvUnit;
    private RelativeLayout rlHouseDomestic;
    private TextView tvHouseDomestic;
    /**
     * Passed unchanged to the house-number chooser; this class never assigns it, so a caller must
     * set it directly.
     */
    public String noUnitType;
    /**
     * Sent as the first argument to every chooser call and stored first by getAddressInfo and
     * getBundle; setData puts it back to "1".
     */
    public String housrType = "1";
    /**
     * Current pick for each level, with null meaning not chosen. These fields are public, so a
     * caller can assign them, but the labels only change on the next showAddressInfo.
     */
    public CityBean cityBean;
    public CommunityBean communityBean;
    public BuidingBean buildingBean;
    public UnitBean unitBean;
    public HourseBean hoursebean;

    public SelectOwnerAddressView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    /**
     * Constructor used when the view is inflated from XML; it builds the same children as the
     * one-argument form.
     */
    public SelectOwnerAddressView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        mContext = context;
        initView();
    }

    public void initView() {
        // Inflating with this as the root attaches the layout's children to this LinearLayout, so
        // the findViewById calls below can find them. The whole row listens for clicks, not only
        // its label.
        View.inflate(mContext, R.layout.view_select_address_owner, this);
        tvCity = (TextView) findViewById(R.id.tv_city);
        rlCity = (RelativeLayout) findViewById(R.id.rl_city);
        rlCity.setOnClickListener(this);
        tvCommunity = (TextView) findViewById(R.id.tv_community);
        rlCommunity = (RelativeLayout) findViewById(R.id.rl_community);
        rlCommunity.setOnClickListener(this);
        tvBuild = (TextView) findViewById(R.id.tv_build);
        rlBuild = (RelativeLayout) findViewById(R.id.rl_build);
        rlBuild.setOnClickListener(this);
        tvUnit = (TextView) findViewById(R.id.tv_unit);
        rlUnit = (RelativeLayout) findViewById(R.id.rl_unit);
        rlUnit.setOnClickListener(this);
        tvHouseDomestic = (TextView) findViewById(R.id.tv_house_domestic);
        rlHouseDomestic = (RelativeLayout) findViewById(R.id.rl_house_domestic);
        rlHouseDomestic.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Each chooser receives every level above it; for example, the unit row sends city,
        // community and building. Nothing here checks for null, so a chooser can open with levels
        // still unpicked.
        switch (view.getId()) {
            case R.id.rl_city://选择城市
                ChooseAddressUtils.turnToCityAct(mContext, housrType);
                break;
            case R.id.rl_community://选择社区
                ChooseAddressUtils.turnToCommunityAct(mContext, housrType, cityBean);
                break;
            case R.id.rl_build://选择楼栋
                ChooseAddressUtils.turnToBulidAct(mContext, housrType, cityBean, communityBean);
                break;
            case R.id.rl_unit://选择单元
                ChooseAddressUtils.turnToUnitAct(mContext, housrType, cityBean, communityBean, buildingBean);
                break;
            case R.id.rl_house_domestic://选择门牌号
                ChooseAddressUtils.turnToHourseAct(mContext, housrType, cityBean, communityBean, buildingBean, unitBean, noUnitType, null);
                break;
            default:
                break;
        }
    }

    /**
     * Reads the five beans by key; a key that is missing yields null for that level. A null bundle
     * leaves the current picks and labels unchanged.
     */
    public void setEvebusData(Bundle bundle) {
        if (bundle != null) {
            cityBean = (CityBean) bundle.getSerializable("citybean");
            communityBean = (CommunityBean) bundle.getSerializable("communityBean");
            buildingBean = (BuidingBean) bundle.getSerializable("buildingBean");
            unitBean = (UnitBean) bundle.getSerializable("unitbean");
            hoursebean = (HourseBean) bundle.getSerializable("hoursebean");
            setData(cityBean, communityBean, buildingBean, unitBean, hoursebean);
        }
    }


    //数据回填
    public void setData(CityBean cityBean, CommunityBean communityBean, BuidingBean buildingBean, UnitBean unitBean, HourseBean hoursebean) {
        // All five fields are overwritten, including with nulls, so a partial set of arguments
        // clears the rest.
        this.cityBean = cityBean;
        this.communityBean = communityBean;
        this.buildingBean = buildingBean;
        this.unitBean = unitBean;
        this.hoursebean = hoursebean;
        // Any housrType set earlier by a caller is lost here.
        housrType = "1";
        showAddressInfo();
    }

    /**
     * The nested checks mean a level is shown only when every level above it is set. Example: city
     * and community set, building null, unit still set from before; the building, unit and house
     * labels clear and unitBean and hoursebean become null, so an old lower pick cannot outlive a
     * changed higher one.
     */
    public void showAddressInfo() {
        if (cityBean != null) {
            // A null or empty name shows as an empty label rather than the text "null".
            tvCity.setText(TextUtils.isEmpty(cityBean.getCityName()) ? "" : cityBean.getCityName());
            if (communityBean != null) {
                tvCommunity.setText(TextUtils.isEmpty(communityBean.getCommunityName()) ? "" : communityBean.getCommunityName());
                if (buildingBean != null) {
                    tvBuild.setText(TextUtils.isEmpty(buildingBean.getBuilding_name()) ? "" : buildingBean.getBuilding_name());
                    if (unitBean != null) {
                        tvUnit.setText(TextUtils.isEmpty(unitBean.getUnitName()) ? "" : unitBean.getUnitName());
                        if (hoursebean != null) {
                            tvHouseDomestic.setText(TextUtils.isEmpty(hoursebean.getHnName()) ? "" : hoursebean.getHnName());
                        } else {
                            tvHouseDomestic.setText("");
                        }
                    } else {
                        tvUnit.setText("");
                        hoursebean = null;
                        tvHouseDomestic.setText("");
                    }
                } else {
                    tvBuild.setText("");
                    unitBean = null;
                    tvUnit.setText("");
                    hoursebean = null;
                    tvHouseDomestic.setText("");
                }
            } else {
                tvCommunity.setText("");
                buildingBean = null;
                tvBuild.setText("");
                unitBean = null;
                tvUnit.setText("");
                hoursebean = null;
                tvHouseDomestic.setText("");

            }
        } else {
            tvCity.setText("");
            communityBean = null;
            tvCommunity.setText("");
            buildingBean = null;
            tvBuild.setText("");
            unitBean = null;
            tvUnit.setText("");
            hoursebean = null;
            tvHouseDomestic.setText("");
        }
    }

    //get传参数
    public String[] getAddressInfo() {
        // Returns null if any level is missing and toasts only the first missing one, checked from
        // city down, so callers must check for null.
        String[] addressInfo = null;
        if (cityBean == null) {
            ToastUtil.showToast(mContext, "请选择城市");
        } else if (communityBean == null) {
            ToastUtil.showToast(mContext, "请选择社区");
        } else if (buildingBean == null) {
            ToastUtil.showToast(mContext, "请选择楼栋");
        } else if (unitBean == null) {
            ToastUtil.showToast(mContext, "请选择单元");
        } else if (hoursebean == null) {
            ToastUtil.showToast(mContext, "请选择门牌号");
        } else {
            // Slot 0 is housrType; slots 1 to 5 are the city, community, building, unit and house
            // ids, in that order.
            addressInfo = new String[7];
            addressInfo[0] = housrType;
            addressInfo[1] = cityBean.getCityId();
            addressInfo[2] = communityBean.getCommunityId();
            addressInfo[3] = buildingBean.getBuilding_id();
            addressInfo[4] = unitBean.getUnitId();
            addressInfo[5] = hoursebean.getHnId();
        }
        return addressInfo;
    }

    public String getHousrType() {
        return this.housrType;
    }

    public CityBean getCityBean() {
        return this.cityBean;
    }

    public CommunityBean getCommunityBean() {
        return this.communityBean;
    }

    public BuidingBean getBuildingBean() {
        return this.buildingBean;
    }

    public UnitBean getUnitBean() {
        return this.unitBean;
    }

    public HourseBean getHourseBean() {
        return this.hoursebean;
    }


    /**
     * Always returns a new Bundle; levels not yet picked are stored as null values.
     */
    public Bundle getBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("housrType", housrType);
        bundle.putSerializable("cityBean", cityBean);
        bundle.putSerializable("communityBean", communityBean);
        bundle.putSerializable("buildingBean", buildingBean);
        bundle.putSerializable("unitBean", unitBean);
        bundle.putSerializable("hourseBean", hoursebean);
        return bundle;
    }

    public String getAddress() {
        // Returns null unless all five levels are set. Otherwise it joins the five names with
        // single spaces, e.g. "CityA CommB Bld1 U2 301".
        String address = null;
        if (cityBean != null && communityBean != null && buildingBean != null && unitBean != null && hoursebean != null) {
            address = cityBean.getCityName() + " " + communityBean.getCommunityName() + " " +
                    buildingBean.getBuilding_name() + " " + unitBean.getUnitName() + " " + hoursebean.getHnName();

        }
        return address;
    }
}
