/*
 * Lets the user pick a place on an AMap map and returns it to the caller. Once the map has loaded
 * it asks for one location fix, drops a fixed marker at the fix and a movable marker at the map
 * centre, and searches up to four points of interest within 5000 m; later camera moves, list picks
 * and results from the search screen all update mStartPosition, move the centre marker and search
 * again. city, address and detailsAddress are shared state those paths overwrite, and the title
 * bar's right button sends them back with the coordinates.
 */
package com.zhy.user.ui.home.loction;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.zhy.user.R;
import com.zhy.user.framework.base.BaseActivity;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.framework.utils.AMapLocationUtils;
import com.zhy.user.framework.utils.LogUtil;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.framework.widget.TitleBarView;
import com.zhy.user.ui.home.loction.adapter.LoactionAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：地址选择页面
 */
public class LoactionActivity extends BaseActivity implements AMap.OnCameraChangeListener, AMap.OnMapLoadedListener, PoiSearch.OnPoiSearchListener, GeocodeSearch.OnGeocodeSearchListener, View.OnClickListener {
    private TitleBarView titlebarView;
    private MapView mMapView;
    private LinearLayout llSearch;
    private LatLng mStartPosition;// 地图中心点
    private ListView lvLoction;
    private GeocodeSearch geocoderSearch;
    private AMap aMap;
    private BitmapDescriptor initBitmap;//地图上初始定位点图标
    private BitmapDescriptor moveBitmap;//地图中心移动点图标
    private Marker mInitialMark;//地图中心初始点
    private Marker mPositionMark;//地图中心位置点
    /**
     * True until the first onCameraChangeFinish; while true, each POI result registers this
     * activity as the camera listener again.
     */
    private boolean mIsFirst = true;
    private AMapLocationUtils locationUtils;
    private int zoomTo = 14;// 缩放比例

    private int REQUEST_CODE = 1001;//地址搜索requestCode

    private LoactionAdapter adapter;
    /**
     * The same list instance is handed to the adapter; onPoiSearched refills it in place and
     * adapter positions index into it.
     */
    private List<PoiItem> poiItems;
    // 地址
    private String address;
    /**
     * city and address are rewritten by the location fix, a list pick, the search screen's result
     * and reverse geocoding; detailsAddress by all but reverse geocoding. The last writer wins.
     */
    private String city;
    private String detailsAddress;//详细地址

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_location);
        initView(savedInstanceState);
    }

    private void initView(Bundle savedInstanceState) {
        titlebarView = (TitleBarView) findViewById(R.id.titlebar_view);
        llSearch = (LinearLayout) findViewById(R.id.ll_search);
        llSearch.setOnClickListener(this);
        mMapView = (MapView) findViewById(R.id.mMapView);
        lvLoction = (ListView) findViewById(R.id.lv_loction);
        // MapView needs its own onCreate with the saved state before the map is used; onResume,
        // onPause, onDestroy and onSaveInstanceState below forward the rest of the lifecycle.
        mMapView.onCreate(savedInstanceState);

        titlebarView.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult();
            }
        });
        geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(this);
        initBitmap();
        initAMap();
        setAdapter();
        locationUtils = new AMapLocationUtils(getActivity());
        locationUtils.setNeedAddress(true);
        locationUtils.setRefreshLocationListener(new AMapLocationUtils.OnRefreshLocationListener() {
            @Override
            public void locationListener(double lng, double lat) {
                LogUtils.d("定位成功");
                mStartPosition = new LatLng(lat, lng);
                city = locationUtils.getCity();
                address = locationUtils.getAddress();
                LogUtils.d("=========address=========" + address);
                // detailsAddress keeps its previous value when the fix has no address text.
                if (!TextUtils.isEmpty(locationUtils.getAddress())) {
                    detailsAddress = locationUtils.getAddress();
                }
                // Markers are created here, at the fix, so mPositionMark is null before then.
                createInitialPosition(lat, lng);
                createMovingPosition();
                // Centres the camera on the fix at zoom 14 and searches nearby POIs right away
                // instead of waiting for a camera callback.
                CameraUpdate cameraUpate = CameraUpdateFactory.newLatLngZoom(mStartPosition, zoomTo);
                // 设置当前地图显示为当前位置
                aMap.animateCamera(cameraUpate);
                mPositionMark.setPosition(mStartPosition);
                doSearchQuery(mStartPosition);
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // 保存地图当前的状态
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * 地图上定位图标初始化
     */
    private void initBitmap() {
        initBitmap = BitmapDescriptorFactory.fromResource(R.mipmap.location_marker);
        moveBitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_loaction_start);
    }

    /**
     * 初始化AMap对象
     */
    private void initAMap() {
        if (aMap == null) {
            aMap = mMapView.getMap();
            // 缩放按钮
            aMap.getUiSettings().setZoomControlsEnabled(false);
            // 是否根据屏幕正中缩放
            aMap.getUiSettings().setGestureScaleByMapCenter(true);
            aMap.setOnMapLoadedListener(this);
        }
        // Runs on every call, even when aMap already exists, resetting the zoom to zoomTo.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(zoomTo));
    }

    /**
     * 需要显示到地图上的第一个位置
     *
     * @param lat
     * @param lng
     */
    private void createInitialPosition(double lat, double lng) {
        MarkerOptions markerOptions = new MarkerOptions();
        // A 0.5/0.5 anchor centres the icon on the fix point.
        markerOptions.anchor(0.5f, 0.5f);
        markerOptions.position(new LatLng(lat, lng));
        markerOptions.icon(initBitmap);
        mInitialMark = aMap.addMarker(markerOptions);
        mInitialMark.setClickable(false);// 不接受点击事件
    }

    /**
     * 需要显示到地图上的第二个位置 （地图中心位置）
     */
    private void createMovingPosition() {
        MarkerOptions markerOptions = new MarkerOptions();
        // Starts at 0,0 and is then pinned to the pixel centre of the map view; later setPosition
        // calls move it to real coordinates.
        markerOptions.position(new LatLng(0, 0));
        markerOptions.icon(moveBitmap);
        mPositionMark = aMap.addMarker(markerOptions);
        mPositionMark.setPositionByPixels(mMapView.getWidth() / 2, mMapView.getHeight() / 2);
        mPositionMark.setClickable(false);// 不接受点击事件
    }

    /**
     * 标记点缩放动画
     */
    private void startAnim(Marker marker) {
        // Scales from 1x to 1.3x on both axes over 300 ms each time the camera settles.
        ScaleAnimation anim = new ScaleAnimation(1, 1.3f, 1, 1.3f);
        anim.setDuration(300L);
        // 开始动画
        marker.setAnimation(anim);
        marker.startAnimation();
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // The camera target is the point under the screen centre, which becomes the selected
        // position.
        mStartPosition = cameraPosition.target;
        // 移动坐标点
        mPositionMark.setPosition(mStartPosition);
        if (mIsFirst) {
            mIsFirst = false;
        }
        if (mInitialMark != null) {
            // 首次定位点前置
            mInitialMark.setToTop();
        }
        if (mPositionMark != null) {
            // 移动定位点前置
            mPositionMark.setToTop();
        }
        startAnim(mPositionMark);
        // Each settled camera move triggers a fresh POI search around the new centre; city is not
        // updated here, so the search stays scoped to the last known city.
        doSearchQuery(mStartPosition);
    }

    @Override
    public void onMapLoaded() {
        LogUtils.d("地图加载完毕，开启定位");
        //地图加载完毕 开始定位
        showProgressDialog();
        locationUtils.startSingleLocation();
    }

    public void setAdapter() {
        poiItems = new ArrayList<>();
        adapter = new LoactionAdapter(this, new LoactionAdapter.OnSelectListener() {
            @Override
            public void onSelectListener(int pos) {
                // Picking a row moves the centre marker to that POI without moving the camera,
                // then searches around it, which replaces the list.
                LatLng latLng = new LatLng(poiItems.get(pos).getLatLonPoint().getLatitude(), poiItems.get(pos).getLatLonPoint().getLongitude());
                mStartPosition = latLng;
                city = poiItems.get(pos).getCityName();
                // address takes the snippet; detailsAddress prefers the title, falls back to the
                // snippet, and otherwise keeps its old value.
                address = poiItems.get(pos).getSnippet();
                if (!TextUtils.isEmpty(poiItems.get(pos).getTitle())) {
                    detailsAddress = poiItems.get(pos).getTitle();
                } else if (!TextUtils.isEmpty(poiItems.get(pos).getSnippet())) {
                    detailsAddress = poiItems.get(pos).getSnippet();
                }
                // 移动坐标点
                mPositionMark.setPosition(mStartPosition);
                doSearchQuery(mStartPosition);
            }
        });
        adapter.setItemList(poiItems);
        lvLoction.setAdapter(adapter);
    }

    /**
     * Returns the chosen point and address fields to the caller. Nothing happens until a location
     * fix or a pick has set mStartPosition.
     */
    public void setResult() {
        if (mStartPosition == null) {
            return;
        }
        // Uses the same five extra keys that onActivityResult reads back from the search screen.
        Intent intent = new Intent();
        intent.putExtra("latitude", mStartPosition.latitude);
        intent.putExtra("longitude", mStartPosition.longitude);
        intent.putExtra("city", city);
        intent.putExtra("address", address);
        intent.putExtra("detailsAddress", detailsAddress);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_search:
                // The search screen needs a starting point, so taps before the first fix are
                // ignored.
                if (mStartPosition == null) {
                    break;
                }
                Bundle bundle = new Bundle();
                bundle.putString("city", city);
                bundle.putString("detailsAddress", detailsAddress);
                bundle.putDouble("latitude", mStartPosition.latitude);
                bundle.putDouble("longitude", mStartPosition.longitude);
                // The result comes back in onActivityResult under REQUEST_CODE 1001.
                UIManager.turnToActForresult(this, SearchLoactionActivity.class, REQUEST_CODE, bundle);
                break;
        }
    }

    /**
     * 开始进行poi搜索
     */
    protected void doSearchQuery(LatLng latlng) {
        aMap.setOnMapClickListener(null);// 进行poi搜索时清除掉地图点击事件
        query = new PoiSearch.Query("", "", city);// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        query.setPageSize(4);// 设置每页最多返回多少条poiitem
        query.setPageNum(0);// 设置查第一页
        LatLonPoint lp = new LatLonPoint(latlng.latitude, latlng.longitude);
        // query and poiSearch are replaced on every call; onPoiSearched applies a result only if
        // its query equals the latest one.
        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        // 设置搜索区域为以lp点为圆心，其周围5000米范围
        poiSearch.setBound(new PoiSearch.SearchBound(lp, 5000, true));
        poiSearch.searchPOIAsyn();// 异步搜索
    }

    private PoiSearch.Query query;// Poi查询条件类
    private PoiSearch poiSearch;// POI搜索

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // 1000 is the result code this method treats as success; anything else is only logged.
        if (rCode == 1000) {
            if (result.getQuery().equals(query)) {// 是否是同一条
                List<PoiItem> list = result.getPois();// 取得poi列表
                poiItems.clear();
                // An empty or null list leaves poiItems cleared and the previous selection index
                // untouched; a non-empty one resets the selection to -1 before the refresh.
                if (list != null && list.size() > 0) {
                    poiItems.addAll(list);
                    adapter.setCurrPos(-1);
                }
                adapter.notifyDataSetChanged();
            }
        } else {
            LogUtil.log("error_other：" + rCode);
        }
        // Dismissed for every result, success or not, closing the dialog opened in onMapLoaded.
        dismissProgressDialog();
        // The camera listener is attached only after the first POI result, so camera moves that
        // finish before it, including the animation to the fix, are not handled.
        if (mIsFirst) {
            aMap.setOnCameraChangeListener(this);
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.d("===============================");
        // Any returned Intent for request 1001 is applied whatever the resultCode; missing
        // coordinates default to 0.
        if (requestCode == REQUEST_CODE && data != null) {
            double latitude = data.getDoubleExtra("latitude", 0);
            double longitude = data.getDoubleExtra("longitude", 0);
            city = data.getStringExtra("city");
            address = data.getStringExtra("address");
            detailsAddress = data.getStringExtra("detailsAddress");
            LatLng latLng = new LatLng(latitude, longitude);
            mStartPosition = latLng;
            // mPositionMark exists here because the search screen can only be opened after
            // mStartPosition is set, which first happens in the location callback that creates the
            // markers.
            mPositionMark.setPosition(mStartPosition);
            doSearchQuery(mStartPosition);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        // Releases the location helper along with the map view.
        locationUtils.destroy();
    }

    /**
     * 响应逆地理编码
     */
    public void getAddress(final LatLng latLon) {
        // 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
        LatLonPoint latLonPoint = new LatLonPoint(latLon.latitude, latLon.longitude);
        // Reverse-geocodes within 200 m using AMap coordinates; the answer arrives in
        // onRegeocodeSearched.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
        geocoderSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        // Overwrites city and address with the reverse-geocoded city and formatted address,
        // leaving detailsAddress as is.
        city = regeocodeResult.getRegeocodeAddress().getCity();
        address = regeocodeResult.getRegeocodeAddress().getFormatAddress();
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
        LogUtils.d("======================222=======================");
    }
}
