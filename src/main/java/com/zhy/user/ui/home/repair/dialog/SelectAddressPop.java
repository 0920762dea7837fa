/*
 * Shows a full-width popup with three linked list columns for choosing a province, a city and a
 * district, each column loaded from the server through RetrofitUtils. Loading cascades: the
 * province reply fills the first column and selects its top row, which can trigger the city
 * request, whose reply selects its top row and can trigger the district request. Every column
 * starts with a "全部" row; picking a row with an empty id clears the columns to its right to a lone
 * "全部" row instead of fetching. The chosen ids are held in the m*Id fields, and only a district
 * click reports them through OnChangeListener and closes the popup.
 */
package com.zhy.user.ui.home.repair.dialog;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.zhy.user.R;
import com.zhy.user.framework.network.callback.RetrofitCallBack;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.utils.DensityUtil;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.ui.auth.bean.address.AreaBean;
import com.zhy.user.ui.auth.bean.address.AreaResponse;
import com.zhy.user.ui.auth.bean.address.CityBean;
import com.zhy.user.ui.auth.bean.address.CityListResponse;
import com.zhy.user.ui.auth.bean.address.ProvinceBean;
import com.zhy.user.ui.auth.bean.address.ProvinceResponse;
import com.zhy.user.ui.home.repair.adapter.AreaAdapter;
import com.zhy.user.ui.home.repair.adapter.CityAdapter;
import com.zhy.user.ui.home.repair.adapter.ProvinceAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectAddressPop extends PopupWindow {
    private Activity mActivity;
    private OnChangeListener mListener;

    private ListView lvProvince;
    private ListView lvCity;
    private ListView lvArea;
    private View out_view;

    //省
    private ProvinceBean mProvinceBean;
    private List<ProvinceBean> mProvinceList;
    private ProvinceAdapter mProvinceAdapter;
    /**
     * Id of the province row last selected, by click or by the automatic pick in setProvinceData;
     * getCity compares each reply against it.
     */
    private String mProvinceId;
    //市
    private CityBean mCityBean;
    private List<CityBean> mCityList;
    private CityAdapter mCityAdapter;
    private String mCityId;
    // 区
    private AreaBean mAreaBean;
    private List<AreaBean> mAreaList;
    private AreaAdapter mAreaAdapter;
    private String mAreaId;
    /**
     * Name of the district row last selected; reported together with mAreaId.
     */
    private String mAreaName;

    public SelectAddressPop(Activity context, OnChangeListener change) {
        super(context);
        this.mActivity = context;
        this.mListener = change;
        View contentView = View.inflate(context, R.layout.pop_select_address, null);
        setContentView(contentView);
        // Leaves room above the popup: for example, a 1920 px screen, a dip2px result of 276 and a
        // 72 px status bar give a height of 1920 - 276 - 72 = 1572 px.
        int height = DensityUtil.getScreenHeight(context) - DensityUtil.dip2px(context, 92) - DensityUtil.getStatusBarHeight(context);
        setHeight(height);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // A non-null background lets the outside-touch and focus settings below close the window
        // when the user taps outside or presses back.
        setBackgroundDrawable(new BitmapDrawable());
        setAnimationStyle(R.style.pop_anim_scale_top);
        setOutsideTouchable(true);
        setFocusable(true);
        initView(contentView);
    }

    private void initView(View view) {
        lvProvince = view.findViewById(R.id.lv_province);
        lvCity = view.findViewById(R.id.lv_city);
        lvArea = view.findViewById(R.id.lv_area);
        out_view = view.findViewById(R.id.out_view);
        initProvinceAdapter();
        initCityAdapter();
        initAreaAdapter();
        // Tapping the shaded area closes the popup without reporting anything to the listener.
        out_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The province request starts from the constructor, so the columns fill asynchronously
        // after the popup is built; the three lists must already exist because the replies write
        // into them.
        getProvince();
    }


    //初始化省份
    public void initProvinceAdapter() {
        mProvinceList = new ArrayList<>();
        mProvinceAdapter = new ProvinceAdapter(mActivity);
        mProvinceAdapter.setItemList(mProvinceList);
        lvProvince.setAdapter(mProvinceAdapter);
        lvProvince.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked row becomes the current province and is highlighted; a non-empty id
                // fetches its cities.
                mProvinceBean = mProvinceList.get(position);
                mProvinceAdapter.setChoosePosition(position);
                mProvinceAdapter.notifyDataSetChanged();
                if (mProvinceBean != null) {
                    mProvinceId = mProvinceBean.getProvinceId();
                    if (!TextUtils.isEmpty(mProvinceId)) {
                        getCity(mProvinceId);
                    } else {
                        // A province without an id resets both columns to the right, so no stale
                        // city or district ids remain selected.
                        mCityId = "";
                        mCityList.clear();
                        mCityList.add(new CityBean("", "全部"));
                        mCityAdapter.notifyDataSetChanged();

                        mAreaId = "";
                        mAreaList.clear();
                        mAreaList.add(new AreaBean("", "全部"));
                        mAreaAdapter.notifyDataSetChanged();
                    }

                }
            }
        });
    }

    /**
     * Refills the province column in place with the "全部" row first and the server rows after it; a
     * null server list leaves only the "全部" row.
     */
    private void setProvinceData(List<ProvinceBean> list) {
        mProvinceList.clear();
        mProvinceList.add(new ProvinceBean("", "全部"));
        if (list != null)
            mProvinceList.addAll(list);
        mProvinceAdapter.notifyDataSetChanged();
        // Row 0 is always the "全部" row added above, so the initial selection follows the same
        // rules as a click on that row.
        if (mProvinceList.size() >= 0) {
            mProvinceBean = mProvinceList.get(0);
            if (mProvinceBean != null) {
                mProvinceId = mProvinceBean.getProvinceId();
                if (!TextUtils.isEmpty(mProvinceId)) {
                    getCity(mProvinceId);
                } else {
                    mCityId = "";
                    mCityList.clear();
                    mCityList.add(new CityBean("", "全部"));
                    mCityAdapter.notifyDataSetChanged();

                    mAreaId = "";
                    mAreaList.clear();
                    mAreaList.add(new AreaBean("", "全部"));
                    mAreaAdapter.notifyDataSetChanged();
                }

            }
        }
    }

    //初始化城市
    private void initCityAdapter() {
        mCityList = new ArrayList<>();
        mCityAdapter = new CityAdapter(mActivity);
        mCityAdapter.setItemList(mCityList);
        lvCity.setAdapter(mCityAdapter);
        lvCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Highlights the clicked city and fetches its districts, or resets the district
                // column when the row has no id.
                mCityAdapter.setChoosePosition(position);
                mCityAdapter.notifyDataSetChanged();
                mCityBean = mCityList.get(position);
                if (mCityBean != null) {
                    mCityId = mCityBean.getCityId();
                    if (!TextUtils.isEmpty(mCityId)) {
                        getArea(mCityId);
                    } else {
                        mAreaId = "";
                        mAreaList.clear();
                        mAreaList.add(new AreaBean("", "全部"));
                        mAreaAdapter.notifyDataSetChanged();
                    }
                }

            }
        });
    }

    /**
     * Refills the city column in place, resets the highlight to row 0 and selects that row, so the
     * district column follows the new top city.
     */
    private void setCityData(List<CityBean> list) {
        mCityList.clear();
        mCityList.add(new CityBean("", "全部"));
        if (list != null)
            mCityList.addAll(list);
        mCityAdapter.setChoosePosition(0);
        mCityAdapter.notifyDataSetChanged();
        if (mCityList.size() > 0) {
            mCityBean = mCityList.get(0);
            if (mCityBean != null) {
                mCityId = mCityBean.getCityId();
                if (!TextUtils.isEmpty(mCityId)) {
                    getArea(mCityId);
                } else {
                    mAreaId = "";
                    mAreaList.clear();
                    mAreaList.add(new AreaBean("", "全部"));
                    mAreaAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    //区
    private void initAreaAdapter() {
        mAreaList = new ArrayList<>();
        mAreaAdapter = new AreaAdapter(mActivity);
        mAreaAdapter.setItemList(mAreaList);
        lvArea.setAdapter(mAreaAdapter);
        lvArea.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clicking a district ends the selection: the row's id and name are stored, then
                // all four values are reported and the popup closes.
                mAreaAdapter.setChoosePosition(position);
                mAreaAdapter.notifyDataSetChanged();
                mAreaBean = mAreaList.get(position);
                if (mAreaBean != null) {
                    mAreaId = mAreaBean.getArea_id();
                    mAreaName = mAreaBean.getArea_name();

                }
                // The province and city ids come from the last click or automatic pick and can be
                // empty when that level shows "全部".
                mListener.onChecked(mProvinceId, mCityId, mAreaId, mAreaName);
                dismiss();
            }
        });
    }

    /**
     * Refills the district column and preselects its top row, storing its id and name; nothing is
     * reported until a district row is clicked.
     */
    private void setAreaData(List<AreaBean> list) {
        mAreaList.clear();
        mAreaList.add(new AreaBean("", "全部"));
        if (list != null)
            mAreaList.addAll(list);
        mAreaAdapter.setChoosePosition(0);
        mAreaAdapter.notifyDataSetChanged();
        if (mAreaList.size() > 0) {
            mAreaBean = mAreaList.get(0);
            if (mAreaBean != null) {
                mAreaId = mAreaBean.getArea_id();
                mAreaName = mAreaBean.getArea_name();
            }
        }
    }

    /**
     * 重写父类方法，适配android7.0版本
     */
    @Override
    public void showAsDropDown(View anchor) {
        // Acts as a toggle: calling it while the popup is showing closes it. On API level 24
        // exactly, the popup is placed from window coordinates: an anchor whose top is at y = 300
        // with height 120 puts the popup's top at y = 420, x = 0. Other versions use the platform
        // drop-down.
        if (this.isShowing()) {
            dismiss();
        } else {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
                int[] location = new int[2];
                anchor.getLocationInWindow(location);
                showAtLocation(anchor, Gravity.NO_GRAVITY, 0,
                        location[1] + anchor.getHeight() + 0);
            } else {
                super.showAsDropDown(anchor);
            }
        }
    }

    /**
     * Receives the final choice from a district click.
     */
    public interface OnChangeListener {
        void onChecked(String mProvinceId, String mCityId, String area_id, String area_name);
    }

    /**
     * Only errCode 0 fills the province column; a null reply, errCode 2, any other code, or a
     * failure, which is only logged, leaves the column unchanged.
     */
    private void getProvince(){
        RetrofitUtils.getInstance().province()
                .subscribe(new RetrofitCallBack<ProvinceResponse>(){

                    @Override
                    public void onPostFail(Throwable throwable) {
                        LogUtils.d("接口调用异常："+throwable.toString());
                    }

                    @Override
                    public void onSuccess(ProvinceResponse mResponse) {
                        if(mResponse == null);
                        else if(mResponse.errCode == 2);
                        else if(mResponse.errCode == 0){
                            setProvinceData(mResponse.getProvinceList());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Only errCode 0 for the province currently held replaces the city column. On failure or any
     * other code, the previous city rows stay visible.
     */
    private void getCity(final String provinceId){
        RetrofitUtils.getInstance().city(provinceId)
                .subscribe(new RetrofitCallBack<CityListResponse>(){

                    @Override
                    public void onPostFail(Throwable throwable) {
                        LogUtils.d("接口调用异常："+throwable.toString());
                    }

                    @Override
                    public void onSuccess(CityListResponse mResponse) {
                        if(mResponse == null);
                        else if(mResponse.errCode == 0 && TextUtils.equals(provinceId, mProvinceId)){
                            setCityData(mResponse.getCityList());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches the districts of cityId; errCode 0 replaces the district column, while null replies,
     * other codes and logged failures leave it unchanged.
     */
    private void getArea(String cityId){
        RetrofitUtils.getInstance().area(cityId)
                .subscribe(new RetrofitCallBack<AreaResponse>(){

                    @Override
                    public void onPostFail(Throwable throwable) {
                        LogUtils.d("接口调用异常："+throwable.toString());
                    }

                    @Override
                    public void onSuccess(AreaResponse mResponse) {
                        if(mResponse == null);
                        else if(mResponse.errCode == 0){
                            setAreaData(mResponse.getAreaList());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
