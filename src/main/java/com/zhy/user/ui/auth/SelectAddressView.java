/*
 * Compound view that inflates an address form and leads the user through a chain of choices. City
 * comes first, then either community, building, unit and house for type "1", or road and house for
 * type "2". Each row click hands the current type and the beans chosen so far to
 * ChooseAddressUtils, which opens the next picker. Picker results come back through setEvebusData
 * or setData, which store the beans, redraw the texts through showAddressInfo and check the
 * matching radio button. The radio group's listener keeps housrType and the visible rows in step.
 * getAddressInfo validates the chain and packs ids into an array, and getBundle exports the beans.
 */
package com.zhy.user.ui.auth;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.utils.ToastUtil;
import com.zhy.user.ui.auth.activity.address.ChooseAddressUtils;
import com.zhy.user.ui.auth.bean.address.BuidingBean;
import com.zhy.user.ui.auth.bean.address.CityBean;
import com.zhy.user.ui.auth.bean.address.CommunityBean;
import com.zhy.user.ui.auth.bean.address.HourseBean;
import com.zhy.user.ui.auth.bean.address.RoadBean;
import com.zhy.user.ui.auth.bean.address.UnitBean;

/**
 * 功能描述：选择地址<br/>
 */
public class SelectAddressView extends LinearLayout implements View.OnClickListener{

    private RadioGroup rgHouse;
    private RadioButton rbDomestic,rbShop;
    private RelativeLayout rlHouseType,rlCity,rlCommunity,rlBuild,rlUnit,rlHouseDomestic,rlRoad,rlHouseShop;
    private TextView tvCity,tvCommunity,tvBuild,tvUnit,tvHouseDomestic,tvRoad,tvHouseShop;

    /**
     * Only "1" and "2" are assigned in this class; showAddressInfo, setEvebusData, getHourseBean
     * and getBundle treat any value other than "1" as the shop path.
     */
    public String housrType = "1";     //1住宅；  2：店铺
    public CityBean cityBean;     //城市
    public CommunityBean communityBean; //小区
    public BuidingBean buildingBean;    //楼栋
    public UnitBean unitBean;        //单元
    public HourseBean hourseDomesticBean;  //住宅门牌

    public HourseBean hourseShopBean;   //商铺门牌
    public RoadBean roadBean;         //街道

    /**
     * Used for inflating, for launching the pickers and for toasts.
     */
    private Context mContext;
    /**
     * Never assigned in this class; callers set it, and it is only forwarded to the house picker.
     */
    public String noUnitType;

    public SelectAddressView(Context context) {
        super(context);
        // Must be stored before initView, because initView inflates with mContext.
        this.mContext = context;
        initView();
    }

    public SelectAddressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    public void initView() {
        // Inflates with this view as parent and attaches the result, so the findViewById calls
        // below find the inflated children.
        View.inflate(mContext, R.layout.view_select_address, this);

        rbDomestic = (RadioButton) findViewById(R.id.rb_domestic);
        rbShop = (RadioButton) findViewById(R.id.rb_shop);
        rgHouse = (RadioGroup) findViewById(R.id.rg_house);
        rlHouseType = (RelativeLayout) findViewById(R.id.rl_houseType);

        tvCity = (TextView) findViewById(R.id.tv_city);
        rlCity = (RelativeLayout) findViewById(R.id.rl_city);
        rlCity.setOnClickListener(this);

        tvCommunity = (TextView) findViewById(R.id.tv_community);
        rlCommunity = (RelativeLayout) findViewById(R.id.rl_community);
        rlCommunity.setOnClickListener(this);

        tvBuild = (TextView) findViewById(R.id.tv_build);
        rlBuild = (RelativeLayout) findViewById(R.id.rl_build);
        rlBuild.setOnClickListener(this);

        tvUnit = (TextView)findViewById(R.id.tv_unit);
        rlUnit = (RelativeLayout) findViewById(R.id.rl_unit);
        rlUnit.setOnClickListener(this);

        tvHouseDomestic = (TextView)findViewById(R.id.tv_house_domestic);
        rlHouseDomestic = (RelativeLayout) findViewById(R.id.rl_house_domestic);
        rlHouseDomestic.setOnClickListener(this);

        tvRoad = (TextView)findViewById(R.id.tv_road);
        rlRoad = (RelativeLayout) findViewById(R.id.rl_road);
        rlRoad.setOnClickListener(this);

        tvHouseShop = (TextView)findViewById(R.id.tv_house_shop);
        rlHouseShop = (RelativeLayout) findViewById(R.id.rl_house_shop);
        rlHouseShop.setOnClickListener(this);

        // The setChecked calls in setData also trigger this listener, so changing the mode from
        // code updates the visible rows too.
        rgHouse.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                if(rbDomestic.isChecked()){
                    housrType = "1";
                    rlCity.setVisibility(View.VISIBLE);
                    rlCommunity.setVisibility(View.VISIBLE);
                    rlBuild.setVisibility(View.VISIBLE);
                    rlUnit.setVisibility(View.VISIBLE);
                    rlHouseDomestic.setVisibility(View.VISIBLE);

                    // Domestic mode hides the shop rows; the city row stays visible in both modes.
                    rlRoad.setVisibility(View.GONE);
                    rlHouseShop.setVisibility(View.GONE);
                }
                if(rbShop.isChecked()){
                    housrType = "2";
                    rlCity.setVisibility(View.VISIBLE);
                    // Shop mode hides the whole community, building, unit and house chain. The
                    // beans of the hidden mode are not cleared here.
                    rlCommunity.setVisibility(View.GONE);
                    rlBuild.setVisibility(View.GONE);
                    rlUnit.setVisibility(View.GONE);
                    rlHouseDomestic.setVisibility(View.GONE);

                    rlRoad.setVisibility(View.VISIBLE);
                    rlHouseShop.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 功能描述： 设置租客 还是 出租人<br/>
     * @param type  0 出租人   1租客
     */
    public void setType(int type) {
        // Changes only the radio labels; housrType and the beans are untouched. Any nonzero type
        // gets the tenant labels.
        if(type == 0){
            rbDomestic.setText("住宅");
            rbShop.setText("店铺");
        }else{
            rbDomestic.setText("住宅租客");
            rbShop.setText("店铺租客");
        }

    }

    @Override
    public void onClick(View v) {
        // Each row passes the beans chosen above it, so the picker can narrow its list. No null
        // check runs before navigating, so a row can be opened while earlier beans are still null.
        switch (v.getId()) {
            case R.id.rl_city:
                ChooseAddressUtils.turnToCityAct(mContext, housrType);
                break;
            case R.id.rl_community:
                ChooseAddressUtils.turnToCommunityAct(mContext, housrType,cityBean);
                break;
            case R.id.rl_build:
                ChooseAddressUtils.turnToBulidAct(mContext, housrType, cityBean, communityBean);
                break;
            case R.id.rl_unit:
                ChooseAddressUtils.turnToUnitAct(mContext, housrType, cityBean, communityBean, buildingBean);
                break;
            case R.id.rl_house_domestic:
                // The domestic house picker gets null for the road.
                ChooseAddressUtils.turnToHourseAct(mContext, housrType, cityBean, communityBean, buildingBean, unitBean,noUnitType,null);
                break;
            case R.id.rl_road:
                ChooseAddressUtils.turnToRoadAct(mContext, housrType, cityBean);
                break;
            case R.id.rl_house_shop:
                // The shop house picker gets null for community, building and unit and gets
                // roadBean instead.
                ChooseAddressUtils.turnToHourseAct(mContext, housrType, cityBean,null, null, null, noUnitType,roadBean);
                break;
        }
    }

    /**
     * 功能描述：事件传数据<br/>
     *
     * @param bundle
     */
    public void setEvebusData(Bundle bundle) {
        // A null bundle leaves every field as it was.
        if (bundle != null) {
            cityBean = (CityBean) bundle.getSerializable("citybean");
            // Branches on the current housrType, not on the bundle's contents, so a returning
            // result is read according to the mode selected at that moment.
            if ("1".equals(housrType)) {
                communityBean = (CommunityBean) bundle.getSerializable("communityBean");
                buildingBean = (BuidingBean) bundle.getSerializable("buildingBean");
                unitBean = (UnitBean) bundle.getSerializable("unitbean");
                // The same "hoursebean" key fills the domestic or the shop house field, depending
                // on the mode.
                hourseDomesticBean = (HourseBean) bundle.getSerializable("hoursebean");

                // Clearing the other mode's beans keeps stale selections from lingering after a
                // result comes back.
                roadBean = null;
                hourseShopBean = null;

                setData(cityBean, communityBean, buildingBean, unitBean, hourseDomesticBean);
            } else {
                communityBean = null;
                buildingBean = null;
                unitBean = null;
                hourseDomesticBean = null;

                roadBean = (RoadBean) bundle.getSerializable("roadbean");
                hourseShopBean = (HourseBean) bundle.getSerializable("hoursebean");

                setData(cityBean, roadBean, hourseShopBean);
            }
        }
    }


    /**
     * 功能描述：选择地址传数据展示<br/>
     *
     */
    public void setData(CityBean cityBean,CommunityBean communityBean, BuidingBean buildingBean, UnitBean unitBean, HourseBean hourseDomesticBean) {
        // Domestic overload: stores the five beans, forces type "1", redraws, and then checks
        // rbDomestic. Checking rbDomestic fires the radio listener, which shows the domestic rows.
        this.cityBean = cityBean;
        this.communityBean = communityBean;
        this.buildingBean = buildingBean;
        this.unitBean = unitBean;
        this.hourseDomesticBean = hourseDomesticBean;
        // Set before showAddressInfo so the redraw takes the domestic branch.
        housrType = "1";
        showAddressInfo();
        rbDomestic.setChecked(true);
        rbShop.setChecked(false);
    }

    /**
     * Shop overload: stores city, road and house, forces type "2", redraws, and checks rbShop so
     * the listener shows the shop rows.
     */
    public void setData(CityBean cityBean, RoadBean roadBean, HourseBean hourseShopBean) {
        this.cityBean = cityBean;
        this.roadBean = roadBean;
        this.hourseShopBean = hourseShopBean;
        housrType = "2";
        showAddressInfo();
        rbDomestic.setChecked(false);
        rbShop.setChecked(true);
    }


    /**
     * 功能描述：显示数据<br/>
     */
    public void showAddressInfo() {
        // Walks the chain from the top. The first null bean blanks its own text and every text
        // below it, and nulls the beans below it, so a selection never survives without its
        // parents. Example: city and community are set but buildingBean is null. City and
        // community show their names, unitBean and hourseDomesticBean become null, and the
        // building, unit and house texts are cleared.
        if ("1".equals(housrType)) {
            if (cityBean != null) {
                // A null or empty name shows as empty text instead of the literal "null".
                tvCity.setText(TextUtils.isEmpty(cityBean.getCityName())? "":cityBean.getCityName());
                if (communityBean != null) {
                    tvCommunity.setText(TextUtils.isEmpty(communityBean.getCommunityName())?"":communityBean.getCommunityName());
                    if (buildingBean != null) {
                        tvBuild.setText(TextUtils.isEmpty(buildingBean.getBuilding_name())?"":buildingBean.getBuilding_name());
                        if (unitBean!= null) {
                            tvUnit.setText(TextUtils.isEmpty(unitBean.getUnitName())?"":unitBean.getUnitName());
                            if (hourseDomesticBean != null) {
                                tvHouseDomestic.setText(TextUtils.isEmpty(hourseDomesticBean.getHnName())?"":hourseDomesticBean.getHnName());
                            } else {
                                tvHouseDomestic.setText("");
                            }
                        } else {
                            hourseDomesticBean = null;
                            tvUnit.setText("");
                            tvHouseDomestic.setText("");
                        }
                    } else {
                        unitBean = null;
                        hourseDomesticBean = null;
                        tvBuild.setText("");
                        tvUnit.setText("");
                        tvHouseDomestic.setText("");
                    }
                } else {
                    buildingBean = null;
                    unitBean = null;
                    hourseDomesticBean = null;
                    tvCommunity.setText("");
                    tvBuild.setText("");
                    tvUnit.setText("");
                    tvHouseDomestic.setText("");
                }
            } else {
                communityBean = null;
                buildingBean = null;
                unitBean = null;
                hourseDomesticBean = null;
                tvCity.setText("");
                tvCommunity.setText("");
                tvBuild.setText("");
                tvUnit.setText("");
                tvHouseDomestic.setText("");
            }
            // In domestic mode the shop-only texts are always cleared; roadBean and hourseShopBean
            // are not nulled.
            tvRoad.setText("");
            tvHouseShop.setText("");
        } else {
            if (cityBean != null) {
                tvCity.setText(TextUtils.isEmpty(cityBean.getCityName())?"":cityBean.getCityName());
                if (roadBean != null) {
                    tvRoad.setText(TextUtils.isEmpty(roadBean.getRoadName())?"":roadBean.getRoadName());
                    if (hourseShopBean != null) {
                        tvHouseShop.setText(TextUtils.isEmpty(hourseShopBean.getHnName()) ? "":hourseShopBean.getHnName());
                    } else {
                        tvHouseShop.setText("");
                    }
                } else {
                    hourseShopBean = null;
                    tvRoad.setText("");
                    tvHouseShop.setText("");
                }
            } else {
                roadBean = null;
                hourseShopBean = null;
                tvCity.setText("");
                tvRoad.setText("");
                tvHouseShop.setText("");
            }
            // In shop mode the domestic texts are cleared, but the domestic beans are kept.
            tvCommunity.setText("");
            tvCommunity.setText("");
            tvBuild.setText("");
            tvUnit.setText("");
            tvHouseDomestic.setText("");
        }
    }

    /**
     * 功能描述：获取地址类型信息参数<br/>
     * @return   0 住宅类型  1 城市id 2 小区id 3 楼栋id 4 单元Id  5街道id 6门牌id
     */
    public String[] getAddressInfo(){
        // Returns null after a toast for the first missing selection, checked from city downward,
        // so callers must null-check the result.
        String[] strings = null;
        if(cityBean == null){
            ToastUtil.showToast(mContext,"请选择城市");
        }else {
            if ("1".equals(housrType)) {
                if (communityBean == null) {
                    ToastUtil.showToast(mContext, "请选择社区");
                    return strings;
                } else {
                    if (buildingBean == null) {
                        ToastUtil.showToast(mContext, "请选择楼栋");
                        return strings;
                    } else {
                        if (unitBean == null) {
                            ToastUtil.showToast(mContext, "请选择单元");
                            return strings;
                        } else {
                            if (hourseDomesticBean == null) {
                                ToastUtil.showToast(mContext, "请选择门牌号");
                                return strings;
                            }
                        }
                    }
                }
            } else if ("2".equals(housrType)) {
                if (roadBean == null) {
                    ToastUtil.showToast(mContext, "请选择街道");
                    return strings;
                } else {
                    if (hourseShopBean == null) {
                        ToastUtil.showToast(mContext, "请选择门牌号");
                        return strings;
                    }
                }
            }
            // The slot layout is fixed. Domestic leaves slot 5 (road) as "". Shop leaves slots 2
            // to 4 as "". Example: shop with city id c, road id r and house id h gives ["2", c,
            // "", "", "", r, h].
            strings = new String[7];
            strings[0] = housrType;
            strings[1] = cityBean.getCityId();
            if ("1".equals(housrType)){
                strings[2] = communityBean.getCommunityId();
                strings[3] = buildingBean.getBuilding_id();
                strings[4] = unitBean.getUnitId();
                strings[5] = "";
                strings[6] = hourseDomesticBean.getHnId();
            }else if ("2".equals(housrType)){
                strings[2] = "";
                strings[3] = "";
                strings[4] = "";
                strings[5] = roadBean.getRoadId();
                strings[6] = hourseShopBean.getHnId();
            }
        }
        return  strings;
    }
    public String getHousrType() {
        return housrType;
    }

    public CityBean getCityBean() {
        return cityBean;
    }

    public CommunityBean getCommunityBean() {
        return communityBean;
    }

    public BuidingBean getBuildingBean() {
        return buildingBean;
    }

    public UnitBean getUnitBean(){
        return unitBean;
    }

    public RoadBean getRoadBean() {
        return roadBean;
    }

    public HourseBean getHourseBean(){
        // Returns the house bean of the current mode only, so the result may be null even when the
        // other mode's house was chosen.
        return ("1".equals(housrType) ? hourseDomesticBean : hourseShopBean);
    }

    /**
     * Writes only the current mode's beans, and any of them may be null. The house bean goes under
     * the single key "hourseBean" in either mode, so the reader tells the modes apart with
     * "housrType".
     */
    public Bundle getBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("housrType", housrType);
        bundle.putSerializable("cityBean", cityBean);
        if ("1".equals(housrType)) {
            bundle.putSerializable("communityBean", communityBean);
            bundle.putSerializable("buildingBean", buildingBean);
            bundle.putSerializable("unitBean", unitBean);
            bundle.putSerializable("hourseBean", hourseDomesticBean);
        } else {
            bundle.putSerializable("roadBean", roadBean);
            bundle.putSerializable("hourseBean", hourseShopBean);
        }
        return bundle;
    }

}
