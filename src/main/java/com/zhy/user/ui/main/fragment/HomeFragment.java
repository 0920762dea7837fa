/*
 * Builds the home screen: it starts a one-shot AMap location fix, looks up and wires the layout's
 * tiles and lists, and once coordinates are known (from the fix or from a place picked in
 * LoactionActivity) saves them through SharedPrefHelper and sends three HomePresenter requests.
 * The HomeView callbacks homeSucc, setMarket and setLifeServer then fill the repair list and
 * banner, the nearest market card with up to three products, and the plate-restriction and weather
 * panel. Pull-to-refresh calls request() again with the latitude, longitude and city held in
 * fields, which stay 0.0, 0.0 and null until a fix or a picked place sets them. EventBus
 * registration in onViewCreated pairs with unregistration in onDestroy, and onMessage rebuilds the
 * "my service" grid on a refresh event.
 */
package com.zhy.user.ui.main.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.flyco.banner.anim.select.ZoomInEnter;
import com.google.android.gms.maps.LocationSource;
import com.gyf.barlibrary.ImmersionBar;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.zhy.user.R;
import com.zhy.user.framework.base.MvpSimpleFragment;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.framework.utils.CommonUtil;
import com.zhy.user.framework.utils.DateUtil;
import com.zhy.user.framework.utils.GlideUtils;
import com.zhy.user.framework.utils.LogUtil;
import com.zhy.user.framework.utils.ToastUtil;
import com.zhy.user.framework.widget.MyWebViewActivity;
import com.zhy.user.framework.widget.NoSlidingGridView;
import com.zhy.user.framework.widget.NoSlidingListView;
import com.zhy.user.framework.widget.banner.SimpleImageBanner;
import com.zhy.user.framework.widget.dialog.ContentDialog;
import com.zhy.user.receiver.MessageEvent;
import com.zhy.user.ui.auth.IdentityAuthActivity;
import com.zhy.user.ui.box.BoxServiceUtil;
import com.zhy.user.ui.box.activity.BoxActivity;
import com.zhy.user.ui.box.adapter.MyServiceAdapter;
import com.zhy.user.ui.box.bean.ServiceClassifyBean;
import com.zhy.user.ui.box.bean.ServiceEntityBean;
import com.zhy.user.ui.home.loction.LoactionActivity;
import com.zhy.user.ui.home.market.activity.ProductDetailsActivity;
import com.zhy.user.ui.home.market.bean.HomeMarketBean;
import com.zhy.user.ui.home.market.bean.HomeMarketProductBean;
import com.zhy.user.ui.home.message.activity.MessageActivity;
import com.zhy.user.ui.home.park.ParkActivity;
import com.zhy.user.ui.home.payment.PaymentActivity;
import com.zhy.user.ui.home.repair.RepairActivity;
import com.zhy.user.ui.home.repair.activity.RepairPeopleDetailsActivity;
import com.zhy.user.ui.home.repair.adapter.ServiceListAdapter;
import com.zhy.user.ui.home.repair.bean.RepairListBean;
import com.zhy.user.ui.home.search.SearchActivity;
import com.zhy.user.ui.home.visitor.DoorServiceActivity;
import com.zhy.user.ui.home.visitor.activity.ToApplyVisitActivity;
import com.zhy.user.ui.main.adapter.HomeServicePeopleAdapter;
import com.zhy.user.ui.main.bean.DiBean;
import com.zhy.user.ui.main.bean.HomeResponse;
import com.zhy.user.ui.main.bean.LifeServerBean;
import com.zhy.user.ui.main.presenter.HomePresenter;
import com.zhy.user.ui.main.view.HomeView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */

public class HomeFragment extends MvpSimpleFragment<HomeView, HomePresenter> implements View.OnClickListener, LocationSource, AMapLocationListener, HomeView {
    /**
     * Auto-scrolling banner whose source and click handler are replaced by initBanner after each
     * homeSucc; onResume and onPause start and pause its scrolling.
     */
    private SimpleImageBanner banner;
    private NoSlidingGridView gvMyService;
    private ImageView ivMarketLogo;

    private LinearLayout llRepair;
    private LinearLayout llPolicing;
    //定位
    private String address, detailsAddress;
    /**
     * Coordinates from the last successful fix or picked place; they stay 0.0 until one arrives,
     * and request() sends them to the presenter as strings.
     */
    private double myLatitude, myLongitude;
    /**
     * City from the fix or the picker; request() removes "市" from it before lifeServer and sends
     * "" while it is null.
     */
    private String city;
    /**
     * Request code that onActivityResult matches to recognise the place chosen in
     * LoactionActivity.
     */
    private static final int REQUEST_LOCTION_CODE = 1000;
    //=============================定位相关==============================
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Stored by activate and cleared by deactivate, as the LocationSource contract hands it over.
     */
    private LocationSource.OnLocationChangedListener mListener;
    private TextView tvLoc, tvName, tvState;
    private ImageView ivSearch, ivMessage, ivWeather;
    private ImageView ivProducts1, ivProducts2, ivProducts3;
    private TextView tvPrice1, tvPrice2, tvPrice3;
    private TextView tvTemp, tvAqi, tvQuality, tvWeather, tvTemplow, tvTemphigh;
    private TextView tvTail1, tvTail2;
    private PullToRefreshScrollView scrollView;
    private ImageView ivHead;
    private LinearLayout llProducts1, llProducts2, llProducts3, llEntrance, llService, llAllService, llAdvertising;
    /**
     * Starts as an empty list so onResume does not start the banner before the first homeSucc;
     * initBanner replaces the reference with the server's list.
     */
    private List<DiBean> bannerList = new ArrayList<>();
    protected ImmersionBar mImmersionBar;

    //我的服务
    private BoxServiceUtil boxServiceUtil;
    /**
     * Built in the BoxServiceUtil callback; its last entry is a "more" item with an empty id,
     * which the grid click handler sends to BoxActivity.
     */
    private List<ServiceEntityBean> boxServiceList;
    private MyServiceAdapter boxServiceAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View contentView = inflater.inflate(R.layout.fra_home, container, false);
        startLocation();
        initView(contentView);
        return contentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // ImmersionBar bound to this fragment paints both the status bar and the navigation bar
        // with title_color; nothing takes effect until init() runs, and onHiddenChanged repeats
        // the same three calls when the fragment is shown again.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarColor(R.color.title_color);
        mImmersionBar.barColor(R.color.title_color);
        mImmersionBar.init();
        // Pairs with the unregister in onDestroy; onMessage receives MessageEvent on the main
        // thread only while registered.
        EventBus.getDefault().register(this);
    }

    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        //重新显示时恢复状态栏颜色
        if (!hidden) {
            if (mImmersionBar != null) {
                mImmersionBar.statusBarColor(R.color.title_color);
                mImmersionBar.barColor(R.color.title_color);
                mImmersionBar.init();
            }
        }
    }

    //初始化界面
    private void initView(View contentView) {
        // Every view that the presenter callbacks, onClick and onLocationChanged write to is
        // looked up here, so this must finish before any of them runs; tiles get this fragment as
        // their click listener and are told apart by id in onClick.
        banner = contentView.findViewById(R.id.banner);
        tvTail1 = contentView.findViewById(R.id.tv_tail1);
        tvTail2 = contentView.findViewById(R.id.tv_tail2);
        gvMyService = contentView.findViewById(R.id.gv_myService);   //我的服务
        tvName = contentView.findViewById(R.id.tv_name);     //超市名字
        tvState = contentView.findViewById(R.id.tv_state);    //超市营业状态
        llEntrance = contentView.findViewById(R.id.ll_entrance);
        llEntrance.setOnClickListener(this);
        ivProducts1 = contentView.findViewById(R.id.iv_products1);
        tvPrice1 = contentView.findViewById(R.id.tv_price1);
        llProducts1 = contentView.findViewById(R.id.ll_products1);
        llProducts1.setOnClickListener(this);
        ivProducts2 = contentView.findViewById(R.id.iv_products2);
        tvPrice2 = contentView.findViewById(R.id.tv_price2);
        llProducts2 = contentView.findViewById(R.id.ll_products2);
        llProducts2.setOnClickListener(this);
        ivProducts3 = contentView.findViewById(R.id.iv_products3);
        tvPrice3 = contentView.findViewById(R.id.tv_price3);
        llProducts3 = contentView.findViewById(R.id.ll_products3);
        llProducts3.setOnClickListener(this);
        llService = contentView.findViewById(R.id.ll_service);
        llService.setOnClickListener(this);
        lvService = contentView.findViewById(R.id.lv_service);
        llAllService = contentView.findViewById(R.id.ll_allService);  //更多
        llRepair = contentView.findViewById(R.id.ll_repair);
        llRepair.setOnClickListener(this);
        lvRepair = contentView.findViewById(R.id.lv_repair);      //维修列表
        llAllRepair = contentView.findViewById(R.id.ll_allRepair);  //更多
        llAllRepair.setOnClickListener(this);
        scrollView = contentView.findViewById(R.id.scroll_view);
        ivHead = contentView.findViewById(R.id.iv_head);

        tvLoc = contentView.findViewById(R.id.tv_loc);
        tvLoc.setOnClickListener(this);
        ivSearch = contentView.findViewById(R.id.iv_search);
        ivSearch.setOnClickListener(this);
        ivMessage = contentView.findViewById(R.id.iv_message);
        ivMessage.setOnClickListener(this);
        ivMarketLogo = contentView.findViewById(R.id.iv_marketLogo);   //超市logo
        llMarket = contentView.findViewById(R.id.ll_market);   //超市
        llCarRestrict = contentView.findViewById(R.id.ll_carRestrict);   //尾号限行
        ivWeather = contentView.findViewById(R.id.iv_weather);
        tvTemp = contentView.findViewById(R.id.tv_temp);  //现在温度
        tvAqi = contentView.findViewById(R.id.tv_aqi);
        tvQuality = contentView.findViewById(R.id.tv_quality);
        tvWeather = contentView.findViewById(R.id.tv_weather);
        tvTemplow = contentView.findViewById(R.id.tv_templow);
        tvTemphigh = contentView.findViewById(R.id.tv_temphigh);
        llWeather = contentView.findViewById(R.id.ll_weather);    //天气
        llPark = contentView.findViewById(R.id.ll_park);
        llPark.setOnClickListener(this);
        llVisiter = contentView.findViewById(R.id.ll_visiter);
        llVisiter.setOnClickListener(this);
        llAccess = contentView.findViewById(R.id.ll_access);
        llAccess.setOnClickListener(this);
        llProperty = contentView.findViewById(R.id.ll_property);
        llProperty.setOnClickListener(this);
        llFire = contentView.findViewById(R.id.ll_fire);
        llFire.setOnClickListener(this);
        llRecharge = contentView.findViewById(R.id.ll_recharge);
        llRecharge.setOnClickListener(this);
        llPolicing = contentView.findViewById(R.id.ll_policing);
        llPolicing.setOnClickListener(this);
        llEducation = contentView.findViewById(R.id.ll_education);
        llEducation.setOnClickListener(this);
        llPension = contentView.findViewById(R.id.ll_pension);
        llPension.setOnClickListener(this);
        llMedical = contentView.findViewById(R.id.ll_medical);
        llMedical.setOnClickListener(this);
        llCatering = contentView.findViewById(R.id.ll_catering);
        llCatering.setOnClickListener(this);
        llAdvertising = contentView.findViewById(R.id.ll_advertising);
        llAdvertising.setOnClickListener(this);
        // These three setups use gvMyService, lvService and lvRepair, so they must come after the
        // lookups above.
        initMyService();  //我的服务
        initNearbyServiceList();
        initRepairPeopleList();
        // The pull-to-refresh labels are set here and again on every pull, so the "last updated"
        // text carries the time from DateUtil at that moment.
        scrollView.getLoadingLayoutProxy().setRefreshingLabel(getResources().getString(R.string.Is_refreshing));
        scrollView.getLoadingLayoutProxy().setPullLabel(getResources().getString(R.string.pull_to_refresh));
        scrollView.getLoadingLayoutProxy().setReleaseLabel(getResources().getString(R.string.Release_began_to_refresh));
        scrollView.getLoadingLayoutProxy().setLastUpdatedLabel(getResources().getString(R.string.Date_last_updated) + DateUtil.getCurrTime(getActivity()));
        // Only pulling down from the top starts a refresh, which is why onPullUpToRefresh has no
        // body.
        scrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        scrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                refreshView.getLoadingLayoutProxy().setRefreshingLabel(getResources().getString(R.string.Is_refreshing));
                refreshView.getLoadingLayoutProxy().setPullLabel(getResources().getString(R.string.pull_to_refresh));
                refreshView.getLoadingLayoutProxy().setReleaseLabel(getResources().getString(R.string.Release_began_to_refresh));
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(getResources().getString(R.string.Date_last_updated) + DateUtil.getCurrTime(getActivity()));
                // The refresh spinner is stopped either by request() itself when there is no
                // network or by homeSucc when the home data arrives.
                request();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
            }
        });
        // View.setOnScrollChangeListener exists only from API 23 (M), so on older devices the
        // header keeps its layout alpha and never fades.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scrollView.getRefreshableView().setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    //按滚动距离渐显标题栏背景
                    float alpha = (float) scrollY / 400;
                    if (alpha > 1) {
                        alpha = 1;
                    }
                    if (alpha < 0) {
                        alpha = 0;
                    }
                    ivHead.setAlpha(alpha);
                }
            });
        }
    }

    /**
     * 初始化我的服务
     */
    private void initMyService() {
        // Each call makes a new BoxServiceUtil; its onComplete callback rebuilds the list, adapter
        // and click handler from scratch, so calling this again from onMessage replaces the grid
        // instead of adding to it.
        boxServiceUtil = new BoxServiceUtil(false, new BoxServiceUtil.MyCallback() {
            @Override
            public void onComplete(List<ServiceClassifyBean> classifyList) {
                // The callback argument is not used; the grid shows what getMyService returns at
                // that moment.
                boxServiceList = boxServiceUtil.getMyService();
                // Click positions index boxServiceList directly, so the list given to the adapter
                // and this list must stay in the same order with the "more" item last.
                boxServiceList.add(new ServiceEntityBean("", R.mipmap.ic_service_more, "更多"));
                boxServiceAdapter = new MyServiceAdapter(getActivity());
                boxServiceAdapter.setItemList(boxServiceList);
                gvMyService.setAdapter(boxServiceAdapter);
                gvMyService.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        String mId = boxServiceList.get(position).id;
                        // An empty id marks the appended "more" item, which opens the full service
                        // list in BoxActivity.
                        if (TextUtils.isEmpty(mId)) {
                            UIManager.turnToAct(getActivity(), BoxActivity.class);
                        } else {
                            // goService maps a service id to a screen class; null means no screen
                            // for that id, so a "not open yet" toast is shown instead.
                            Class<?> cls = BoxServiceUtil.goService(mId);
                            if (cls == null) {
                               ToastUtil.showToast(getActivity(), "暂未开放，敬请期待");
                            } else {
                                Bundle budle = new Bundle();
                                // The target screen receives the service id under the key
                                // "typeid".
                                budle.putString("typeid", boxServiceList.get(position).id);
                                UIManager.turnToAct(getActivity(), cls, budle);
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * The null check makes a second call a no-op while a client exists; because deactivate nulls
     * the client, a later call builds a fresh one.
     */
    private void startLocation() {
        if (mlocationClient == null) {
            //初始化定位
            mlocationClient = new AMapLocationClient(getActivity());
            //初始化定位参数
            mLocationOption = new AMapLocationClientOption();
            //设置定位回调监听
            mlocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //只定位一次
            mLocationOption.setOnceLocation(true);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            // High-accuracy, single-shot mode: the result arrives in onLocationChanged, which also
            // stops the client after a good fix.
            mlocationClient.startLocation();//启动定位
        }
    }

    /**
     * Called from homeSucc with the carousel list; it stores the list for onResume, sets the
     * indicator dots and zoom-in selection animation, then starts scrolling.
     */
    public void initBanner(final List<DiBean> diBeen) {
        bannerList = diBeen;
        //设置指示器圆点的宽高
        banner.setIndicatorWidth(6)
                .setIndicatorHeight(6)
                .setIndicatorGap(12)
                .setIndicatorCornerRadius(3.5f)
                //设置选中动画
                .setSelectAnimClass(ZoomInEnter.class)
                .setSource(diBeen)
                .startScroll();
        // The click handler captures diBeen, so positions index the same list that was set as the
        // banner source.
        banner.setOnClik(new SimpleImageBanner.onClik() {
            @Override
            public void click(int position) {
                // Only items whose carouselLink is 1 react to a click, opening MyWebViewActivity
                // with carouselHtml as "url" and type "0"; any other value ignores the tap.
                if (diBeen.get(position).getCarouselLink() == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", diBeen.get(position).getCarouselHtml());
                    bundle.putString("type", "0");
                    UIManager.turnToAct(getActivity(), MyWebViewActivity.class, bundle);
                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Auto-scroll resumes only when bannerList has items. onPause always pauses the banner.
        if (bannerList != null && bannerList.size() != 0) {
            banner.startScroll();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paused every time the fragment leaves the foreground, so the banner does not scroll
        // while off screen.
        banner.pauseScroll();
    }

    /**
     * Adapter and list for the nearby-service section; the adapter is handed this list reference
     * at setup.
     */
    private ServiceListAdapter serviceAdapter;
    private List<RepairListBean> servicrList;
    private NoSlidingListView lvService;

    //初始化附近服务列表
    private void initNearbyServiceList() {
        servicrList = new ArrayList<>();
        // The adapter starts bound to an empty list, so the section renders empty until the list
        // reference it holds gains items.
        serviceAdapter = new ServiceListAdapter(getActivity());
        serviceAdapter.setItemList(servicrList);
        lvService.setAdapter(serviceAdapter);
        lvService.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }

    /**
     * Adapter and list for the repair-staff section that homeSucc refills.
     */
    private HomeServicePeopleAdapter repairAdapter;
    private List<RepairListBean> repairList;
    private NoSlidingListView lvRepair;
    private LinearLayout llAllRepair;

    //初始化维修物业列表
    private void initRepairPeopleList() {
        // homeSucc clears and refills this same list object and then notifies the adapter, so the
        // reference must never be reassigned or the adapter would keep showing the old list.
        repairList = new ArrayList<>();
        repairAdapter = new HomeServicePeopleAdapter(getActivity());
        repairAdapter.setItemList(repairList);
        lvRepair.setAdapter(repairAdapter);
        lvRepair.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The details screen gets rpty_id as "repairId", plus the financial number, type
                // name and avatar of the tapped row.
                bundle.putString("repairId", repairList.get(position).getRpty_id());
                bundle.putString("financialNumber", repairList.get(position).getFinancialNumber());
                bundle.putString("name", repairList.get(position).getType_name());
                bundle.putString("avatar", repairList.get(position).getAvatar());
                UIManager.turnToAct(getActivity(), RepairPeopleDetailsActivity.class, bundle);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Tiles without a screen yet show a "not open yet" toast; ll_products1 to ll_products3
        // have no case here, so taps on them do nothing until setMarket gives each tile its own
        // listener.
        switch (view.getId()) {
            case R.id.iv_search:  //搜索
                UIManager.turnToAct(getActivity(), SearchActivity.class);
                break;
            case R.id.ll_recharge:  //充值
               showToast("暂未开放，敬请期待");
                break;
            case R.id.ll_park:  //车辆通行
                UIManager.turnToAct(getActivity(), ParkActivity.class);
                break;
            case R.id.ll_visiter:  //申请访客
                UIManager.turnToAct(getActivity(), ToApplyVisitActivity.class);
                break;
            case R.id.ll_access:  //门禁服务
                UIManager.turnToAct(getActivity(), DoorServiceActivity.class);
                break;
            case R.id.ll_property:  //物业费用
                // Property fees need a confirmed identity; otherwise a dialog explains that the
                // house address must be verified and its confirm button opens IdentityAuthActivity
                // with the current user id.
                if (SharedPrefHelper.getInstance().getAuthStatus() == true) {
                    UIManager.turnToAct(getActivity(), PaymentActivity.class);
                } else {
                    new ContentDialog(getActivity(), "为保证社区信息安全，需要确认您房屋地址的真实性", "去认证", "取消", new ContentDialog.MyCallBack() {
                        @Override
                        public void onCommit() {
                            Bundle bundle = new Bundle();
                            bundle.putString("userId", SharedPrefHelper.getInstance().getUserId());
                            UIManager.turnToAct(getActivity(), IdentityAuthActivity.class, bundle);
                        }
                    }).show();
                }
                break;
            case R.id.ll_fire:  //消防安全
                showToast("暂未开放，敬请期待");
                break;
            case R.id.ll_policing:  //邻里安防
                showToast("暂未开放，敬请期待");
                break;
            case R.id.ll_education: //教育培训
                showToast("暂未开放，敬请期待");
                break;
            case R.id.ll_pension: //养老服务
                showToast("暂未开放，敬请期待");
                break;
            case R.id.ll_medical: //家庭保健
                showToast("暂未开放，敬请期待");
                break;
            case R.id.ll_catering: //酒店餐饮
                showToast("暂未开放，敬请期待");
                break;
            case R.id.ll_advertising: //广告推送
                showToast("暂未开放，敬请期待");
                break;
            case R.id.ll_entrance: //进入超市
                // businessId and businessName come from setMarket; before market data arrives both
                // are still null when handed on.
                UIManager.turnToSuperMarketActivity(getActivity(), businessId, businessName);
                break;
            case R.id.ll_repair: //维修物业
                UIManager.turnToAct(getActivity(), RepairActivity.class);
                break;
            case R.id.tv_loc:  //定位
                Intent intent = new Intent(getActivity(), LoactionActivity.class);
                // Started for a result so onActivityResult can read back the chosen coordinates,
                // city and address under REQUEST_LOCTION_CODE.
                startActivityForResult(intent, REQUEST_LOCTION_CODE);
                break;
            case R.id.iv_message:  //消息
                UIManager.turnToAct(getActivity(), MessageActivity.class);
                break;
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // The code treats error code 0 as a usable fix; a null location or any other code goes to
        // the failure branch.
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            LogUtil.log("定位成功");
            // Stopped right away so no further fixes reach this callback and trigger more home
            // requests.
            mlocationClient.stopLocation();
            myLatitude = aMapLocation.getLatitude();
            myLongitude = aMapLocation.getLongitude();
            city = aMapLocation.getCity();
            address = aMapLocation.getAddress();
            // The label picks the most specific non-empty name in order: AOI name, street,
            // district, city, then full address. Example: with no AOI name but a street, the
            // street is shown; if all are empty, detailsAddress keeps its previous value.
            if (!TextUtils.isEmpty(aMapLocation.getAoiName())) {
                detailsAddress = aMapLocation.getAoiName();
            } else {
                if (!TextUtils.isEmpty(aMapLocation.getStreet())) {
                    detailsAddress = aMapLocation.getStreet();
                } else {
                    if (!TextUtils.isEmpty(aMapLocation.getDistrict())) {
                        detailsAddress = aMapLocation.getDistrict();
                    } else {
                        if (!TextUtils.isEmpty(aMapLocation.getCity())) {
                            detailsAddress = aMapLocation.getCity();
                        } else {
                            if (!TextUtils.isEmpty(aMapLocation.getAddress())) {
                                detailsAddress = aMapLocation.getAddress();
                            }
                        }
                    }
                }
            }
            tvLoc.setText("" + detailsAddress);
            // Only a successful fix persists the coordinates and loads the home data; a failure
            // leaves the earlier values in place.
            setLocationInfo();
        } else {
            // On failure the location label is cleared, and when a location object exists its
            // error code and message are logged under the tag AmapErr.
            showToast("定位失败了");
            tvLoc.setText("");
            if (aMapLocation != null) {
                String errText = "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo();
                Log.e("AmapErr", errText);
            }
        }
    }

    /**
     * Saves latitude and longitude as strings plus the raw address through SharedPrefHelper, shows
     * the progress dialog, then sends the home requests; both onLocationChanged and
     * onActivityResult end here.
     */
    public void setLocationInfo() {
        SharedPrefHelper.getInstance().setLat(String.valueOf(myLatitude));
        SharedPrefHelper.getInstance().setLon(String.valueOf(myLongitude));
        SharedPrefHelper.getInstance().setAddress(address);
        showProgressDialog();
        request();
    }

    public void request() {
        // All three presenter calls share the same coordinate fields, so they always describe the
        // same place; only the first also sends the user id.
        if (isNetConnected) {  //网络是连接的
            getPresenter().home(String.valueOf(myLatitude), String.valueOf(myLongitude), SharedPrefHelper.getInstance().getUserId());
            getPresenter().homeBusiness(String.valueOf(myLatitude), String.valueOf(myLongitude));   //获取超市
            // Every "市" is removed, not only a trailing one: "杭州市" becomes "杭州"; a null city is
            // sent as "".
            getPresenter().lifeServer(String.valueOf(myLatitude), String.valueOf(myLongitude), city == null ? "" : city.replace("市", ""));   //生活服务

        } else {
            // Offline, the dialog from setLocationInfo is closed and the pull-to-refresh spinner
            // is ended here, because no presenter callback will arrive to do it.
            dismissProgressDialog();
            showToast("网络异常，请稍后再试");
            scrollView.onRefreshComplete();
        }
    }

    @Override
    public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {
        mListener = onLocationChangedListener;

    }

    @Override
    public void deactivate() {
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }


    @Override
    public void homeSucc(HomeResponse mResponse) {
        // Ends a pending pull-to-refresh before rebuilding the content from the response.
        scrollView.onRefreshComplete();
        //维修列表
        repairList.clear();
        if (mResponse.getRepairList().size() > 0) {
            repairList.addAll(mResponse.getRepairList());
        }
        repairAdapter.notifyDataSetChanged();
        // The "more" row shows only when there is at least one repair entry.
        if (repairList.size() > 0) {
            llAllRepair.setVisibility(View.VISIBLE);
        } else {
            llAllRepair.setVisibility(View.GONE);
        }
        // Each successful response resets the banner source and its click handler with the new
        // carousel list.
        initBanner(mResponse.getDi()); //设置banner广告位
    }

    /**
     * All assigned in initView; llMarket, llCarRestrict and llWeather are shown or hidden by the
     * market and life-service callbacks.
     */
    private LinearLayout llMarket, llCarRestrict, llWeather, llProperty, llPark,
            llVisiter, llAccess, llFire, llRecharge, llEducation, llPension, llMedical, llCatering;   //超市,尾号限行,天气预报,物业费用,车辆通行,申请访客,门禁服务,消防安全,充值,教育培训,养老服务,家庭保健,酒店餐饮
    /**
     * Taken from the first market in setMarket and passed to the supermarket screen when
     * ll_entrance is tapped.
     */
    private String businessId, businessName;

    /**
     * Only the first market in the list is shown. With a null or empty list the market block and
     * all three product tiles are hidden.
     */
    @Override
    public void setMarket(List<HomeMarketBean> list) {
        if (list != null && list.size() > 0) {
            llMarket.setVisibility(View.VISIBLE);
            HomeMarketBean bean = list.get(0);
            businessId = bean.getBusinessId();
            businessName = bean.getBusinessName();
            GlideUtils.loadLoding(getActivity(), bean.getImgLogo(), ivMarketLogo, R.mipmap.ic_detault_square);
            tvName.setText(TextUtils.isEmpty(bean.getBusinessName()) ? "" : bean.getBusinessName());
            // An open flag of 1 shows "营业中" (open); any other value shows "歇业中" (closed).
            if (bean.getOpen() == 1) {
                tvState.setText("营业中");
            } else {
                tvState.setText("歇业中");
            }
            // Each product tile is filled only if the list reaches that index. Example: two
            // products fill tiles one and two, while tile three is made invisible and its click
            // listener removed.
            if (bean.getProducts() != null && bean.getProducts().size() > 0) {
                if (bean.getProducts().size() > 0) {
                    final HomeMarketProductBean productBean1 = bean.getProducts().get(0);
                    GlideUtils.loadLoding(getActivity(), productBean1.getImgUrl(), ivProducts1, R.mipmap.ic_detault_square);
                    // The price is shown as returned, prefixed with the yuan sign.
                    tvPrice1.setText("¥" + productBean1.getPrice());
                    llProducts1.setVisibility(View.VISIBLE);
                    // This listener replaces the fragment's own onClick for the tile and captures
                    // the product it was built for, so each refresh rebinds it to the current
                    // product.
                    llProducts1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Bundle bundle = new Bundle();
                            bundle.putString("productId", "" + productBean1.getProductId());
                            UIManager.turnToAct(getActivity(), ProductDetailsActivity.class, bundle);
                        }
                    });
                } else {
                    // INVISIBLE keeps the tile's space in the layout, unlike GONE, while the null
                    // listener stops taps from opening an old product.
                    llProducts1.setVisibility(View.INVISIBLE);
                    llProducts1.setOnClickListener(null);
                }
                if (bean.getProducts().size() > 1) {
                    final HomeMarketProductBean productBean2 = bean.getProducts().get(1);
                    GlideUtils.loadLoding(getActivity(), productBean2.getImgUrl(), ivProducts2, R.mipmap.ic_detault_square);
                    tvPrice2.setText("¥" + productBean2.getPrice());
                    llProducts2.setVisibility(View.VISIBLE);
                    llProducts2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Bundle bundle = new Bundle();
                            bundle.putString("productId", "" + productBean2.getProductId());
                            UIManager.turnToAct(getActivity(), ProductDetailsActivity.class, bundle);
                        }
                    });
                } else {
                    llProducts2.setVisibility(View.INVISIBLE);
                    llProducts2.setOnClickListener(null);
                }
                if (bean.getProducts().size() > 2) {
                    final HomeMarketProductBean productBean3 = bean.getProducts().get(2);
                    GlideUtils.loadLoding(getActivity(), productBean3.getImgUrl(), ivProducts3, R.mipmap.ic_detault_square);
                    tvPrice3.setText("¥" + productBean3.getPrice());
                    llProducts3.setVisibility(View.VISIBLE);
                    llProducts3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Bundle bundle = new Bundle();
                            bundle.putString("productId", "" + productBean3.getProductId());
                            UIManager.turnToAct(getActivity(), ProductDetailsActivity.class, bundle);
                        }
                    });
                } else {
                    llProducts3.setVisibility(View.INVISIBLE);
                    llProducts3.setOnClickListener(null);
                }
            } else {
                // With no products at all, the three tiles are collapsed with GONE so the row
                // takes no space.
                llProducts1.setVisibility(View.GONE);
                llProducts2.setVisibility(View.GONE);
                llProducts3.setVisibility(View.GONE);
            }
        } else {
            llMarket.setVisibility(View.GONE);
            llProducts1.setVisibility(View.GONE);
            llProducts2.setVisibility(View.GONE);
            llProducts3.setVisibility(View.GONE);
        }
    }

    @Override
    public void setLifeServer(LifeServerBean bean) {
        if (bean != null) {
            if (!TextUtils.isEmpty(bean.getCarRestrict())) {
                //尾号限行
                llCarRestrict.setVisibility(View.VISIBLE);
                // The restriction text is split on "和": "1和6" shows 1 and 6 in the two tail
                // fields; text without "和" hides the row, and pieces after the second are ignored,
                // so "1和6和8" still shows 1 and 6.
                String[] strings = bean.getCarRestrict().split("和");
                if (strings != null && strings.length > 1) {
                    llCarRestrict.setVisibility(View.VISIBLE);
                    tvTail1.setText(strings[0]);
                    tvTail2.setText(strings[1]);
                } else {
                    llCarRestrict.setVisibility(View.GONE);
                }
            } else {
                llCarRestrict.setVisibility(View.GONE);
            }
            //天气情况
            if (!TextUtils.isEmpty(bean.getTemp())) {
                tvTemp.setText(bean.getTemp());
            }
            if (!TextUtils.isEmpty(bean.getTemp())) {
                tvTemp.setText(bean.getTemp());
            }
            if (!TextUtils.isEmpty(bean.getAqi())) {
                tvAqi.setText(bean.getAqi());
            }
            if (!TextUtils.isEmpty(bean.getQuality())) {
                tvQuality.setText(bean.getQuality());
            }
            if (!TextUtils.isEmpty(bean.getWeather())) {
                tvWeather.setText(bean.getWeather());
            }
            if (!TextUtils.isEmpty(bean.getTemplow())) {
                tvTemplow.setText(bean.getTemplow());
            }
            if (!TextUtils.isEmpty(bean.getTemphigh())) {
                tvTemphigh.setText(bean.getTemphigh());
            }
            // getWeatherImg returns -1 when it has no drawable for the code, and the icon is then
            // hidden rather than left showing an old image.
            int img = CommonUtil.getWeatherImg(bean.getImg());
            if (img == -1) {
                ivWeather.setVisibility(View.GONE);
            } else {
                ivWeather.setVisibility(View.VISIBLE);
                ivWeather.setImageResource(img);
            }
            // The weather panel is shown whenever a bean arrives, even if every field in it was
            // empty.
            llWeather.setVisibility(View.VISIBLE);
        } else {
            llCarRestrict.setVisibility(View.GONE);
            llWeather.setVisibility(View.GONE);
        }
    }

    //EventBus================================================================================
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEvent event) {
        // Only the "my service" refresh code is handled; it rebuilds the grid, and any other event
        // code is ignored.
        if (event != null) {
            if (event.getCode() == MessageEvent.REFRESH_HOME_MYSREVICE) {
                initMyService();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the location picker's request code is handled. The result code is not checked, so
        // any returned data is applied, while a null intent leaves the current location unchanged.
        switch (requestCode) {
            case REQUEST_LOCTION_CODE:  //选择位置后，刷新界面
                if (data != null) {
                    // Missing coordinate extras fall back to 0, which would then be saved and sent
                    // as the location.
                    myLatitude = data.getDoubleExtra("latitude", 0);
                    myLongitude = data.getDoubleExtra("longitude", 0);
                    city = data.getStringExtra("city");
                    address = data.getStringExtra("address");
                    detailsAddress = data.getStringExtra("detailsAddress");
                    // The label changes only for a non-empty name, yet the fields above are
                    // overwritten either way before the reload.
                    if (!TextUtils.isEmpty(detailsAddress)) {
                        tvLoc.setText(detailsAddress);
                    }
                    // Persists the picked place and reloads all three home sections for it, as
                    // after a successful fix.
                    setLocationInfo();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //EventBus解除注册
        EventBus.getDefault().unregister(this);
        if (mlocationClient != null) {
            // The location client is destroyed here as well as in deactivate, so it is released
            // even if deactivate never ran.
            mlocationClient.onDestroy();
        }
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }

}
