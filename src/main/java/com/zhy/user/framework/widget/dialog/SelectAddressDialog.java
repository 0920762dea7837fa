/*
 * Shows a bottom dialog with three linked lists for province, city and area, and reports the
 * chosen ids and names when the user confirms. Once the dialog is created it asks the server for
 * provinces, and each column's data then cascades down. Loading or tapping a row with a non-empty
 * id requests the next level, and that response auto-selects its first row, which can start the
 * next request. A row with an empty id, or an empty response, clears the lower columns instead.
 * The selection lives in the m*Id and m*Name fields, and confirm reads only those.
 */
package com.zhy.user.framework.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.network.callback.RetrofitCallBack;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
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

public class SelectAddressDialog extends Dialog {
    private Activity mActivity;
    private OnChangeListener mListener;

    private ListView lvProvince;
    private ListView lvCity;
    private ListView lvArea;
    private TextView tvConfirm, tvCancel;

    private ProvinceAdapter mProvinceAdapter;
    private List<ProvinceBean> mProvinceList;
    /**
     * Each id and name pair is the value that confirm reports. Each stays null until its column's
     * first auto-selection or tap, and becomes "" when an empty-id row is chosen or a lower column
     * is reset.
     */
    private ProvinceBean mProvinceBean;
    private String mProvinceId, mProvinceName;

    private CityAdapter mCityAdapter;
    private List<CityBean> mCityList;
    private CityBean mCityBean;
    private String mCityId,mCityName;

    private AreaAdapter mAreaAdapter;
    private List<AreaBean> mAreaList;
    private AreaBean mAreaBean;
    private String mAreaId,mAreaName;
    /**
     * When true, every list that is rebuilt starts with a "全部" row whose id is empty, so choosing
     * it takes the reset branch rather than a request.
     */
    private boolean isShowAll;

    public SelectAddressDialog(Activity context, OnChangeListener listener, boolean isShowAll) {
        super(context, R.style.transparentFrameWindowStyle);
        this.mActivity = context;
        this.mListener = listener;
        this.isShowAll=isShowAll;
        setCanceledOnTouchOutside(true); // 外部点击取消
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.dialog_select_address, null);
        // 设置内容区域为自定义View
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // 获得dialog的window窗口
        Window window = getWindow();
        // 设置窗口动画
        window.setWindowAnimations(R.style.main_menu_animstyle);

        WindowManager.LayoutParams wl = window.getAttributes();
        // 根据x，y坐标设置窗口需要显示的位置
        wl.x = 0; // x小于0左移，大于0右移
        // A y offset equal to the full display height moves the window as far down as it can go,
        // so the dialog sits at the bottom edge.
        wl.y = mActivity.getWindowManager().getDefaultDisplay().getHeight(); // y小于0上移，大于0下移
        // 设置窗口大小
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // 设置属性
        onWindowAttributesChanged(wl);
        // Runs after setContentView, because every findViewById in initViews searches the inflated
        // layout.
        initViews();
    }

    private void initViews() {
        lvProvince = findViewById(R.id.lv_province);
        lvCity = findViewById(R.id.lv_city);
        lvArea = findViewById(R.id.lv_area);
        tvCancel = findViewById(R.id.tv_cancel);
        tvConfirm = findViewById(R.id.tv_confirm);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports whatever the fields hold when confirm is tapped. If no response has
                // arrived yet, the values can still be null.
                mListener.onChecked(mProvinceId, mProvinceName, mCityId, mCityName, mAreaId, mAreaName);
                dismiss();
            }
        });

        // All three lists and adapters must exist before getProvince starts, because the province
        // and city handlers clear and refill mCityList and mAreaList.
        initProvinceAdapter();
        initCityAdapter();
        initAreaAdapter();

        getProvince();
    }

    /**
     * A province tap starts a city request each time, and earlier requests are not cancelled.
     * Only a response for the province currently held fills the city column.
     */
    public void initProvinceAdapter() {
        mProvinceList = new ArrayList<>();
        mProvinceAdapter = new ProvinceAdapter(mActivity);
        mProvinceAdapter.setItemList(mProvinceList);
        lvProvince.setAdapter(mProvinceAdapter);
        lvProvince.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mProvinceBean = mProvinceList.get(position);
                mProvinceAdapter.setChoosePosition(position);
                mProvinceAdapter.notifyDataSetChanged();
                if (mProvinceBean != null) {
                    mProvinceId = mProvinceBean.getProvinceId();
                    mProvinceName = mProvinceBean.getProvinceName();
                    // A non-empty id starts a city request. An empty id (the "全部" row) starts no
                    // request and resets both lower columns to just their "全部" row, or to nothing
                    // when isShowAll is false.
                    if(!TextUtils.isEmpty(mProvinceId)) {
                        getCity(mProvinceId);
                    }else {
                        mCityId="";
                        mCityName="";
                        mCityList.clear();
                        if(isShowAll){
                            mCityList.add(new CityBean("","全部"));
                        }
                        mCityAdapter.notifyDataSetChanged();

                        mAreaId="";
                        mAreaName="";
                        mAreaList.clear();
                        if(isShowAll){
                            mAreaList.add(new AreaBean("","全部"));
                        }
                        mAreaAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * Rebuilds the province column, then treats row 0 as selected, exactly as a tap on row 0
     * would. With isShowAll true and a server list [A, B], the column becomes ["全部", A, B]; row 0
     * has an empty id, so city and area reset to "". With isShowAll false, row 0 is A, so
     * getCity(A's id) runs.
     */
    private void setProvinceData(List<ProvinceBean> list) {
        mProvinceList.clear();
        if(isShowAll) mProvinceList.add(new ProvinceBean("","全部"));
        if (list != null) mProvinceList.addAll(list);
        mProvinceAdapter.notifyDataSetChanged();

        // The list is empty only when isShowAll is false and the server sent no provinces. In that
        // case the fields keep their old values and no request is made.
        if (mProvinceList.size() > 0) {
            mProvinceBean = mProvinceList.get(0);
            if (mProvinceBean != null) {
                mProvinceId = mProvinceBean.getProvinceId();
                mProvinceName = mProvinceBean.getProvinceName();
                if(!TextUtils.isEmpty(mProvinceId)) {
                    getCity(mProvinceId);
                }else {
                    mCityId="";
                    mCityName="";
                    mCityList.clear();
                    if(isShowAll){
                        mCityList.add(new CityBean("","全部"));
                    }
                    mCityAdapter.notifyDataSetChanged();

                    mAreaId="";
                    mAreaName="";
                    mAreaList.clear();
                    if(isShowAll){
                        mAreaList.add(new AreaBean("","全部"));
                    }
                    mAreaAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    private void initCityAdapter() {
        mCityList = new ArrayList<>();
        mCityAdapter = new CityAdapter(mActivity);
        mCityAdapter.setItemList(mCityList);
        lvCity.setAdapter(mCityAdapter);
        lvCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mCityAdapter.setChoosePosition(position);
                mCityAdapter.notifyDataSetChanged();
                // With isShowAll true, tapping the leading "全部" row (empty id) clears the area
                // column rather than requesting areas.
                mCityBean = mCityList.get(position);
                if (mCityBean != null) {
                    mCityId = mCityBean.getCityId();
                    mCityName = mCityBean.getCityName();
                    if(!TextUtils.isEmpty(mCityId)) {
                        getArea(mCityId);
                    }else {
                        mAreaId="";
                        mAreaName="";
                        mAreaList.clear();
                        if(isShowAll){
                            mAreaList.add(new AreaBean("","全部"));
                        }
                        mAreaAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * Called only from a city response that matched the current province. It rebuilds the column,
     * moves the highlight back to row 0, and cascades from that row, just like a city tap.
     */
    private void setCityData(List<CityBean> list) {
        mCityList.clear();
        if(isShowAll){
            mCityList.add(new CityBean("","全部"));
        }
        if (list != null) mCityList.addAll(list);
        mCityAdapter.setChoosePosition(0);
        mCityAdapter.notifyDataSetChanged();

        if (mCityList.size() > 0) {
            mCityBean = mCityList.get(0);
            if (mCityBean != null) {
                mCityId = mCityBean.getCityId();
                mCityName = mCityBean.getCityName();
                if(!TextUtils.isEmpty(mCityId)) {
                    getArea(mCityId);
                }else {
                    mAreaId="";
                    mAreaName="";
                    mAreaList.clear();
                    if(isShowAll){
                        mAreaList.add(new AreaBean("","全部"));
                    }
                    mAreaAdapter.notifyDataSetChanged();
                }
            }
        }else {
            // An empty city list can only happen when isShowAll is false and the server returned
            // no cities. The area column is still cleared, so areas from an earlier city do not
            // remain selectable.
            mAreaId="";
            mAreaName="";
            mAreaList.clear();
            if(isShowAll){
                mAreaList.add(new AreaBean("","全部"));
            }
            mAreaAdapter.notifyDataSetChanged();
        }
    }

    private void initAreaAdapter() {
        mAreaList = new ArrayList<>();
        mAreaAdapter = new AreaAdapter(mActivity);
        mAreaAdapter.setItemList(mAreaList);
        lvArea.setAdapter(mAreaAdapter);
        lvArea.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mAreaAdapter.setChoosePosition(position);
                mAreaAdapter.notifyDataSetChanged();
                mAreaBean = mAreaList.get(position);
                if (mAreaBean != null) {
                    mAreaId = mAreaBean.getArea_id();
                    mAreaName = mAreaBean.getArea_name();
                }
            }
        });
    }

    /**
     * Last step of the cascade. It rebuilds the area column, highlights row 0 and copies that
     * row's id and name into the selection without making any further request.
     */
    private void setAreaData(List<AreaBean> list) {
        mAreaList.clear();
        if(isShowAll){
            mAreaList.add(new AreaBean("","全部"));
        }
        if (list != null) mAreaList.addAll(list);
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
     * 省份
     */
    private void getProvince() {
        // Only a response with errCode 0 fills the province column. Other codes and transport
        // failures (which are only logged) leave it empty, and the dialog has nothing to choose.
        RetrofitUtils.getInstance().province().subscribe(new RetrofitCallBack<ProvinceResponse>() {
            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
            }

            @Override
            public void onSuccess(ProvinceResponse mResponse) {
                if (mResponse != null) {
                    if (mResponse.errCode != 2) {
                        if (mResponse.errCode == 0) {
                            setProvinceData(mResponse.getProvinceList());
                        }
                    }
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 城市
     */
    private void getCity(final String province_id) {
        RetrofitUtils.getInstance().city(province_id).subscribe(new RetrofitCallBack<CityListResponse>() {
            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
            }

            @Override
            public void onSuccess(CityListResponse mResponse) {
                if (mResponse != null) {
                    // province_id is the id this request was made for. Comparing it with
                    // mProvinceId at arrival time drops responses from provinces the user has
                    // since tapped away from.
                    if (mResponse.errCode == 0 && TextUtils.equals(province_id, mProvinceId)) {
                        setCityData(mResponse.getCityList());
                    }
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 商圈
     */
    private void getArea(String city_id) {
        // An errCode 0 response replaces the area column and its selection.
        RetrofitUtils.getInstance().area(city_id).subscribe(new RetrofitCallBack<AreaResponse>() {
            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
            }

            @Override
            public void onSuccess(AreaResponse mResponse) {
                if (mResponse != null) {
                    if (mResponse.errCode == 0) {
                        setAreaData(mResponse.getAreaList());
                    }
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Receives the confirmed selection. An empty id means the "全部" row was chosen at that level or
     * the level was reset; null means the level was never loaded.
     */
    public interface OnChangeListener {
        void onChecked(String province_id, String province_name, String city_id, String city_name, String area_id,String area_name);
    }

    public interface SelectDialogListener {
        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }
}
