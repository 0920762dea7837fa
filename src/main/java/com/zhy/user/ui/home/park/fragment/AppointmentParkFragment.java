/*
 * Shows a map of shared-parking communities near the user and a card for the first one returned.
 * When the map has loaded, one location fix is requested; its callback adds a fixed marker and a
 * centre marker, flies the camera there and asks the presenter for nearby parks. Results arrive in
 * setShareParkList, which redraws community markers and fills the card, and while mIsFirst is
 * still true it attaches the camera listener. From then on each finished pan moves the centre
 * marker and queries again at the new map centre. Booking opens the appointment screen with the
 * card's communityId.
 */
package com.zhy.user.ui.home.park.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.zhy.user.R;
import com.zhy.user.framework.base.MvpSimpleFragment;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.framework.utils.AMapLocationUtils;
import com.zhy.user.framework.utils.CommonUtil;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.ui.home.park.activity.AppointmentInfoActivity;
import com.zhy.user.ui.home.park.bean.ShareParkBean;
import com.zhy.user.ui.home.park.presenter.AppointmentParkPresenter;
import com.zhy.user.ui.home.park.view.AppointmentParkView;

import java.util.ArrayList;
import java.util.List;

/**
 * 分时预约停车
 */

public class AppointmentParkFragment extends MvpSimpleFragment<AppointmentParkView, AppointmentParkPresenter> implements AppointmentParkView, AMap.OnCameraChangeListener, AMap.OnMapLoadedListener, View.OnClickListener {

    /**
     * Obtained from mMapView in initAMap; null until then.
     */
    private AMap aMap;
    private MapView mMapView;

    /**
     * Point last queried: the location fix at first, then each camera target after a pan.
     */
    private LatLng mStartPosition;
    private Marker mInitialMark;                            // 初始位置标记
    private Marker mPositionMark;                           // 地图移动标记
    /**
     * True until the first finished camera move; setShareParkList attaches the camera listener
     * only while it is still true.
     */
    private boolean mIsFirst = true;
    private AMapLocationUtils locationUtils;
    private BitmapDescriptor initBitmap, moveBitmap;
    /**
     * Zoom level used both for the initial camera and when flying to the location fix.
     */
    private int zoomTo = 14;

    /**
     * Community markers now on the map, kept so addMarks can remove them before drawing a new set.
     */
    private List<Marker> markerList;
    /**
     * Latest list from the presenter; cleared at the start of each setShareParkList.
     */
    private List<ShareParkBean> mlist;

    private TextView tvName, tvType, tvRecommend, tvDistance, tvAddress, tvAppointment, tvServiceFees1, tvStall1, tvServiceFees2, tvStall2, tvType1, tvType2;
    private ImageView ivNav;
    private LinearLayout llType2;



    /**
     * Holds the id from the bean last passed to setInfo; null until a non-empty list arrives.
     */
    private String communityId;   // 社区id

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fra_park, container, false);

        initView(view, savedInstanceState);

        return view;
    }

    /**
     * Order matters: mMapView.onCreate must run before initAMap reads getMap, and the location
     * helper is set up last because its callback uses aMap and the bitmaps.
     */
    private void initView(View view, Bundle savedInstanceState) {

        mMapView = (MapView) view.findViewById(R.id.mMapView);

        // 停车列表条目UI
        tvName = (TextView) view.findViewById(R.id.tv_name);
        tvType = (TextView) view.findViewById(R.id.tv_type);
        tvRecommend = (TextView) view.findViewById(R.id.tv_recommend);
        ivNav = (ImageView) view.findViewById(R.id.iv_nav);
        tvDistance = (TextView) view.findViewById(R.id.tv_distance);
        tvAddress = (TextView) view.findViewById(R.id.tv_address);
        tvAppointment = (TextView) view.findViewById(R.id.tv_appointment);
        tvAppointment.setOnClickListener(this);
        tvType1 = (TextView) view.findViewById(R.id.tv_type1);
        tvServiceFees1 = (TextView) view.findViewById(R.id.tv_serviceFees1);
        tvStall1 = (TextView) view.findViewById(R.id.tv_stall1);
        tvType2 = (TextView) view.findViewById(R.id.tv_type2);
        tvServiceFees2 = (TextView) view.findViewById(R.id.tv_serviceFees2);
        tvStall2 = (TextView) view.findViewById(R.id.tv_stall2);
        llType2 = (LinearLayout) view.findViewById(R.id.ll_type2);

        markerList = new ArrayList<>();
        mlist = new ArrayList<>();

        //在activity执行onCreate时执行mMapView.onCreate(bundle)，创建地图
        mMapView.onCreate(savedInstanceState);
        initBitmap();
        initAMap();

        locationUtils = new AMapLocationUtils(getActivity());
        locationUtils.setRefreshLocationListener(new AMapLocationUtils.OnRefreshLocationListener() {
            @Override
            public void locationListener(double longitude, double latitude) {
                LogUtils.d("定位成功");
                // The callback hands longitude first, but LatLng takes latitude first, hence the
                // swap.
                mStartPosition = new LatLng(latitude, longitude);
                // Both markers are created before setPosition below, which needs mPositionMark to
                // exist.
                createInitialPosition(latitude, longitude);
                createMovingPosition();

                CameraUpdate cameraUpate = CameraUpdateFactory.newLatLngZoom(mStartPosition, zoomTo);
                aMap.animateCamera(cameraUpate);

                // Moves the centre marker from its screen-pixel placement onto the fix's
                // coordinates.
                mPositionMark.setPosition(mStartPosition);

                // Passes latitude first, matching getShareParkList's parameter order.
                getShareParkList(latitude, longitude);
            }
        });
    }

    /**
     * 初始化大头针Bitmap，避免多次创建，减少内存开销
     */
    private void initBitmap() {
        initBitmap = BitmapDescriptorFactory.fromResource(R.mipmap.location_marker);
        moveBitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_loaction_start);
    }

    /**
     * The null guard applies the UI settings and load listener only when aMap is first fetched;
     * the zoom is reset on every call.
     */
    private void initAMap() {

        // 初始化AMap对象
        if (aMap == null) {
            aMap = mMapView.getMap();
            // 地图UI设置
            aMap.getUiSettings().setZoomControlsEnabled(false);              // 隐藏缩放控件
            aMap.getUiSettings().setGestureScaleByMapCenter(true);  // 设置缩放的中心点为地图中心点
            aMap.setOnMapLoadedListener(this);                      // 地图加载监听
        }
        aMap.moveCamera(CameraUpdateFactory.zoomTo(zoomTo));
    }


    @Override
    public AppointmentParkPresenter createPresenter() {
        return new AppointmentParkPresenter();
    }

    /**
     * Forwards the point to the presenter, latitude then longitude.
     */
    public void getShareParkList(double mLat, double mLng) {
        getPresenter().shareparking(mLat, mLng);
    }

    /**
     * Releases the map and location helper, both created in initView, so this relies on
     * onCreateView having run.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        locationUtils.destroy();
    }

    /**
     * MapView cannot see the fragment lifecycle itself, so onResume, onPause, onSaveInstanceState
     * and onDestroy each forward to it.
     */
    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * Marks the located point with an icon centred on it and not clickable; unlike the centre
     * marker it stays put during pans.
     */
    private void createInitialPosition(double lat, double lng) {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.anchor(0.5f, 0.5f);
        markerOptions.position(new LatLng(lat, lng));
        markerOptions.icon(initBitmap);
        mInitialMark = aMap.addMarker(markerOptions);
        mInitialMark.setClickable(false);
    }

    /**
     * 创建移动中的标记
     */
    private void createMovingPosition() {
        MarkerOptions markerOptions = new MarkerOptions();
        // 0,0 is a placeholder position; the next call pins the marker to the middle of the map
        // view in screen pixels.
        markerOptions.position(new LatLng(0, 0));
        markerOptions.icon(moveBitmap);
        mPositionMark = aMap.addMarker(markerOptions);
        mPositionMark.setPositionByPixels(mMapView.getWidth() / 2, mMapView.getHeight() / 2);
        mPositionMark.setClickable(false);
    }

    /**
     * 开始移动标记动画
     */
    private void startAnim(Marker marker) {

        // Grows the marker from 1 to 1.3 times its size over 300 ms, a short pulse after each pan
        // ends.
        ScaleAnimation anim = new ScaleAnimation(1, 1.3f, 1, 1.3f);
        anim.setDuration(300);
        marker.setAnimation(anim);
        marker.startAnimation();
    }

    /**
     * Left empty so the marker move and the query run only once a move finishes, not during the
     * drag.
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        mStartPosition = cameraPosition.target;
        mPositionMark.setPosition(mStartPosition);
        // Clearing the flag stops later list results from attaching the camera listener again.
        if (mIsFirst) {
            mIsFirst = false;
        }
        // Lifts both markers above the community markers drawn by addMarks.
        if (mInitialMark != null) {
            mInitialMark.setToTop();
        }
        if (mPositionMark != null) {
            mPositionMark.setToTop();
        }

        startAnim(mPositionMark);

        // Every finished pan sends a new query, whose result replaces the markers and the card.
        getShareParkList(mStartPosition.latitude, mStartPosition.longitude);
    }

    @Override
    public void onMapLoaded() {
        LogUtils.d("地图加载完毕，开启定位");

        // Location starts only after the map has loaded, so the fix callback can move the camera
        // and add markers.
        showProgressDialog();
        locationUtils.startSingleLocation();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // communityId is whatever setInfo stored last, or null if no non-empty list has
            // arrived yet.
            case R.id.tv_appointment:       // 立即预约
                Bundle bundle = new Bundle();
                bundle.putString("communityId", communityId);
                UIManager.turnToAct(getActivity(), AppointmentInfoActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    /**
     * Removes and destroys every previous community marker first, so the map shows only the latest
     * results. Entries with an empty latitude or longitude are skipped; other values are parsed as
     * doubles, so text that is not a number throws.
     */
    public void addMarks(List<ShareParkBean> mList) {
        for (Marker marker : markerList) {
            marker.remove();
            marker.destroy();
        }
        markerList.clear();

        for (ShareParkBean bean : mList) {

            if (TextUtils.isEmpty(bean.getLatitude()) || TextUtils.isEmpty(bean.getLongitude()))
                continue;

            MarkerOptions markerOption = new MarkerOptions();
            LatLng latLng = new LatLng(Double.parseDouble(bean.getLatitude()), Double.parseDouble(bean.getLongitude()));
            markerOption.position(latLng);
            markerOption.anchor(0.5f, 0.5f);
            markerOption.title(bean.getCommunityName());
            // A new descriptor is built for each marker here, unlike the two built once in
            // initBitmap.
            markerOption.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_map_community));
            Marker marker = aMap.addMarker(markerOption);
            markerList.add(marker);
        }
    }


    @Override
    public void setShareParkList(List<ShareParkBean> list) {
        // Cleared first, so a null or empty result leaves mlist empty while the old markers and
        // card stay, since addMarks and setInfo run only for a non-empty list.
        mlist.clear();
        if (list != null && list.size() > 0) {

            mlist.addAll(list);

            // 添加大头针
            addMarks(mlist);

            // 视图中展示条目数据
            setInfo(mlist.get(0), 0);
        }
        // 首次获取列表数据后才添加地图移动监听
        if (mIsFirst) {
            aMap.setOnCameraChangeListener(this);
        }
    }

    /**
     * Fills the card from one bean. Distance is read as metres: 2500 goes to getTwoDecimal as 2.5
     * with km, 350 stays 350 with m, and empty shows 0km. Type 1 shows hfwf and count in the first
     * row, type 2 shows lfwf and lcount in that same row, and type 3 shows both rows; any other
     * type leaves the fee rows and labels as the previous bean set them.
     */
    public void setInfo(ShareParkBean bean, int position) {

        communityId = bean.getCommunityId();            // 社区id
        tvName.setText(TextUtils.isEmpty(bean.getCommunityName()) ? "" : bean.getCommunityName());      // 停车场名称

        // 距离
        if (!TextUtils.isEmpty(bean.getDistance())) {
            double distance = Double.parseDouble(bean.getDistance());
            if (distance >= 1000) {
                tvDistance.setText(CommonUtil.getTwoDecimal(distance / 1000) + "km");
            } else {
                tvDistance.setText(CommonUtil.getTwoDecimal(distance) + "m");
            }
        } else {
            tvDistance.setText("0km");
        }

        // 地址
        if (!TextUtils.isEmpty(bean.getAddress())) {
            tvAddress.setText(bean.getAddress());
        } else {
            tvAddress.setText("");
        }

        // 是否推荐
        if (position == 0) {
            tvRecommend.setVisibility(View.VISIBLE);
        } else {
            tvRecommend.setVisibility(View.GONE);
        }

        // 按车位类型展示服务费和车位数，类型3同时展示两种
        if ("1".equals(bean.getType())) {

            tvType.setVisibility(View.VISIBLE);
            tvType1.setVisibility(View.GONE);
            tvType2.setVisibility(View.GONE);
            llType2.setVisibility(View.GONE);

            // An empty fee shows 0元/次; otherwise the raw string gets /次 appended with nothing
            // added before it.
            tvServiceFees1.setText((TextUtils.isEmpty(bean.getHfwf())) ? "0元/次" : bean.getHfwf() + "/次");
            tvStall1.setText(TextUtils.isEmpty(bean.getCount()) ? "" : bean.getCount());

        } else if ("2".equals(bean.getType())) {

            tvType.setVisibility(View.VISIBLE);
            tvType1.setVisibility(View.GONE);
            tvType2.setVisibility(View.GONE);
            llType2.setVisibility(View.GONE);

            tvServiceFees1.setText((TextUtils.isEmpty(bean.getLfwf()) ? "0元/次" : bean.getLfwf() + "/次"));
            tvStall1.setText(TextUtils.isEmpty(bean.getLcount()) ? "" : bean.getLcount());

        } else if ("3".equals(bean.getType())) {

            tvType.setVisibility(View.GONE);
            tvType1.setVisibility(View.VISIBLE);
            tvType2.setVisibility(View.VISIBLE);
            llType2.setVisibility(View.VISIBLE);

            tvServiceFees1.setText((TextUtils.isEmpty(bean.getHfwf()) ? "0元/次" : bean.getHfwf() + "/次"));
            tvStall1.setText(TextUtils.isEmpty(bean.getCount()) ? "" : bean.getCount());
            tvServiceFees2.setText((TextUtils.isEmpty(bean.getLfwf()) ? "0元/次" : bean.getLfwf() + "/次"));
            tvStall2.setText(TextUtils.isEmpty(bean.getLcount()) ? "" : bean.getLcount());
        }
    }
}
