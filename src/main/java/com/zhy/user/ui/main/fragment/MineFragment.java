/*
 * Drives the profile tab hosted by MainActivity: it builds fixed menus (an 11-entry service grid
 * and three order categories of five states each), shows user details cached in SharedPrefHelper,
 * and asks MinePresenter for fresh data. The presenter answers through setData, which writes
 * avatar, name, gold, money and an auth flag back into SharedPrefHelper and then redraws the two
 * balances through getUserData; avatar and name are drawn from the same store in onResume. Several
 * EventBus codes handled in onEventMainThread trigger the same reload. The fragment registers with
 * EventBus in onCreateView and unregisters in onDestroy, and the title bar fades in as the page
 * scrolls.
 */
package com.zhy.user.ui.main.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.zhy.user.R;
import com.zhy.user.framework.base.MvpSimpleFragment;
import com.zhy.user.framework.contant.Constants;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.framework.utils.CommonUtil;
import com.zhy.user.framework.utils.DensityUtil;
import com.zhy.user.framework.utils.GlideUtils;
import com.zhy.user.framework.utils.StringUtil;
import com.zhy.user.framework.widget.CircleImageView;
import com.zhy.user.framework.widget.NoSlidingGridView;
import com.zhy.user.framework.widget.NoSlidingListView;
import com.zhy.user.framework.widget.ObservableScrollView;
import com.zhy.user.receiver.MessageEvent;
import com.zhy.user.ui.auth.IdentityAuthActivity;
import com.zhy.user.ui.auth.activity.MyCommunityActivity;
import com.zhy.user.ui.home.message.activity.MessageActivity;
import com.zhy.user.ui.home.park.activity.MyCarActivity;
import com.zhy.user.ui.home.payment.activity.PayRecordActivity;
import com.zhy.user.ui.main.MainActivity;
import com.zhy.user.ui.main.adapter.LifeServiceAdapter;
import com.zhy.user.ui.main.bean.LifeServiceBean;
import com.zhy.user.ui.main.bean.UserBean;
import com.zhy.user.ui.main.presenter.MinePresenter;
import com.zhy.user.ui.main.view.MineView;
import com.zhy.user.ui.mine.applyfor.ApplyforActivity;
import com.zhy.user.ui.mine.collect.CollectActivity;
import com.zhy.user.ui.mine.gold.MyGoldActivity;
import com.zhy.user.ui.mine.info.MyInfoActivity;
import com.zhy.user.ui.mine.invitation.InvitingFriendsActivity;
import com.zhy.user.ui.mine.order.MyOrderActivity;
import com.zhy.user.ui.mine.order.activity.CapturePayActivity;
import com.zhy.user.ui.mine.order.adapter.OrderCategoryAdapter;
import com.zhy.user.ui.mine.order.bean.OrderCategoryBean;
import com.zhy.user.ui.mine.order.bean.OrderStateBean;
import com.zhy.user.ui.mine.other.activity.AboutUsActivity;
import com.zhy.user.ui.mine.other.activity.FeedbackActtivity;
import com.zhy.user.ui.mine.other.activity.QRImageActivity;
import com.zhy.user.ui.mine.other.activity.SysSettingActivity;
import com.zhy.user.ui.mine.partner.PartnerActivity;
import com.zhy.user.ui.mine.wallet.MyWalletActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends MvpSimpleFragment<MineView, MinePresenter> implements MineView, View.OnClickListener {

    private CircleImageView ivAvatar;
    private TextView tvName;
    private LinearLayout llInfo, llGold, llResidual;
    private TextView tvGold, tvMoney;
    private RelativeLayout rlAllOrder;
    private NoSlidingListView lvOrder;
    private LinearLayout llOrderClassify;
    private List<OrderCategoryBean> orderlist;
    private OrderCategoryAdapter orderAdapter;
    private NoSlidingGridView gvCatogary;
    private LifeServiceAdapter lifeServiceAdapter;
    private List<LifeServiceBean> categoryList;
    protected ImmersionBar mImmersionBar;
    private ObservableScrollView scrollView;
    private ImageView ivHead, ivMsg, ivScan, ivQrCode;
    private TextView tvTitle;
    /**
     * Set in onAttach by casting the host context, so attaching this fragment to any other
     * activity type throws ClassCastException there.
     */
    private MainActivity mainActivity;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mainActivity = (MainActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fra_mine, container, false);
        // Paired with the unregister call in onDestroy; while registered, onEventMainThread can
        // reload the balances.
        EventBus.getDefault().register(this);
        initView(view);
        return view;

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The same four bar settings are applied again in onHiddenChanged, so the status bar looks
        // the same when the tab is shown again.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarColor(R.color.title_color_blue);
        mImmersionBar.barColor(R.color.title_color_blue);
        mImmersionBar.statusBarAlpha(0);
        mImmersionBar.init();
        // Requests fresh user data once the view exists; the reply lands in setData, which relies
        // on tvGold and tvMoney already bound by initView.
        getPresenter().mine(SharedPrefHelper.getInstance().getUserId());
    }

    /**
     * 针对fragment隐藏显示状态栏刷新
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Restyles the bar only when the fragment becomes visible, and only if onViewCreated has
        // already created mImmersionBar.
        if (hidden == false) {
            if (mImmersionBar != null) {
                mImmersionBar.statusBarColor(R.color.title_color_blue);
                mImmersionBar.barColor(R.color.title_color_blue);
                mImmersionBar.statusBarAlpha(0);
                mImmersionBar.init();
            }
        }
    }

    @Override
    public MinePresenter createPresenter() {
        return new MinePresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Avatar and name are read from the cache on every resume, so values stored by setData
        // show up when the user returns to this tab.
        GlideUtils.loadCricleAvatar(getActivity(), SharedPrefHelper.getInstance().getAvatar(), ivAvatar);
        tvName.setText(SharedPrefHelper.getInstance().getUserName());
    }

    /**
     * Binds each view and click listener, draws the user id as a QR code, fills the service grid
     * and the order list, and starts the title and head icon fully transparent until the page
     * scrolls.
     */
    public void initView(View view) {
        ivAvatar = (CircleImageView) view.findViewById(R.id.iv_avatar);
        tvName = (TextView) view.findViewById(R.id.tv_name);
        llInfo = (LinearLayout) view.findViewById(R.id.ll_info);
        llInfo.setOnClickListener(this);
        tvGold = (TextView) view.findViewById(R.id.tv_gold);
        llGold = (LinearLayout) view.findViewById(R.id.ll_gold);
        llGold.setOnClickListener(this);
        tvMoney = (TextView) view.findViewById(R.id.tv_money);
        llResidual = (LinearLayout) view.findViewById(R.id.ll_residual);
        llResidual.setOnClickListener(this);

        rlAllOrder = (RelativeLayout) view.findViewById(R.id.rl_allOrder);
        rlAllOrder.setOnClickListener(this);
        lvOrder = (NoSlidingListView) view.findViewById(R.id.lv_order);
        llOrderClassify = (LinearLayout) view.findViewById(R.id.ll_orderClassify);

        gvCatogary = (NoSlidingGridView) view.findViewById(R.id.gv_catogary);
        scrollView = (ObservableScrollView) view.findViewById(R.id.scroll_view);
        ivHead = (ImageView) view.findViewById(R.id.iv_head);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        ivMsg = (ImageView) view.findViewById(R.id.iv_msg);
        ivMsg.setOnClickListener(this);
        ivScan = (ImageView) view.findViewById(R.id.iv_scan);
        ivScan.setOnClickListener(this);
        ivQrCode = (ImageView) view.findViewById(R.id.iv_qrCode);
        ivQrCode.setOnClickListener(this);
        // Encodes the stored user id into the QR image; DensityUtil turns 50dp into pixels for
        // both width and height, so the code is square.
        CommonUtil.createQRImage(ivQrCode, SharedPrefHelper.getInstance().getUserId(), DensityUtil.dip2px(getActivity(), 50), DensityUtil.dip2px(getActivity(), 50));
        // Hidden at start; the scroll listener below raises the alpha as the page moves.
        ivHead.setAlpha(0);
        initService();
        //设置默认值
        tvTitle.setAlpha(0);
        scrollView.setOnScollChangedListener(new ObservableScrollView.OnScollChangedListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                //根据滚动距离设置标题透明度
                float alpha = y / 400.0F;
                if (alpha > 1) {
                    alpha = 1;
                }
                if (alpha < 0) {
                    alpha = 0;
                }
                tvTitle.setAlpha(alpha);
                ivHead.setAlpha(alpha);
            }
        });
        initOrder();

    }

    /**
     * 日常服务
     */
    private void initService() {
        // The grid items come from getLifeService; the click listener below maps each position by
        // hand, so both must keep the same order.
        lifeServiceAdapter = new LifeServiceAdapter(getActivity());
        lifeServiceAdapter.setItemList(getLifeService());
        gvCatogary.setAdapter(lifeServiceAdapter);
        gvCatogary.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions 0 to 10 match the 11 entries of getLifeService in order; a tap on any
                // other position does nothing.
                if (position == 0) {
                    UIManager.turnToAct(getActivity(), CollectActivity.class);
                } else if (position == 1) {
                    //我的小区
                    UIManager.turnToAct(getActivity(), MyCommunityActivity.class);
                } else if (position == 2) {
                    //身份认证
                    if (SharedPrefHelper.getInstance().getAuthStatus()) {
                        showToast("已认证");
                    } else {
                        UIManager.turnToAct(getActivity(), IdentityAuthActivity.class);
                    }
                } else if (position == 3) {
                    //缴费记录
                    UIManager.turnToAct(getActivity(), PayRecordActivity.class);
                } else if (position == 4) {
                    //车辆管理
                    UIManager.turnToAct(getActivity(), MyCarActivity.class);
                } else if (position == 5) {
                    //系统设置
                    UIManager.turnToAct(getActivity(), SysSettingActivity.class);
                } else if (position == 6) {
                    //邀请朋友
                    UIManager.turnToAct(getActivity(), InvitingFriendsActivity.class);
                } else if (position == 7) {
                    //我要申请
                    UIManager.turnToAct(getActivity(), ApplyforActivity.class);
                } else if (position == 8) {
                    //关于我们
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("co_type", "2");
                    UIManager.turnToAct(getActivity(), AboutUsActivity.class, bundle);
                } else if (position == 9) {
                    //意见反馈
                    UIManager.turnToAct(getActivity(), FeedbackActtivity.class);
                } else if (position == 10) {
                    //合伙人
                    UIManager.turnToAct(getActivity(), PartnerActivity.class);
                }
            }
        });
    }

    /**
     * Builds three order categories with five states each; OrderCategoryAdapter renders them and
     * reports taps as an order type plus a state, which turnToOrderStatus forwards to
     * MyOrderActivity.
     */
    private void initOrder() {
        orderlist = new ArrayList<>();
        List<OrderStateBean> stateList = new ArrayList<>();
        stateList.add(new OrderStateBean("待接单", R.mipmap.ic_mine_repair1));
        stateList.add(new OrderStateBean("已接单", R.mipmap.ic_mine_repair2));
        stateList.add(new OrderStateBean("正在维修", R.mipmap.ic_mine_repair3));
        stateList.add(new OrderStateBean("待评价", R.mipmap.ic_mine_repair4));
        stateList.add(new OrderStateBean("已完成", R.mipmap.ic_mine_repair5));

        List<OrderStateBean> productStateList = new ArrayList<>();
        productStateList.add(new OrderStateBean("已下单", R.mipmap.ic_mine_product1));
        productStateList.add(new OrderStateBean("配送中", R.mipmap.ic_mine_product2));
        productStateList.add(new OrderStateBean("已完成", R.mipmap.ic_mine_product3));
        productStateList.add(new OrderStateBean("退款中", R.mipmap.ic_mine_product4));
        productStateList.add(new OrderStateBean("已取消", R.mipmap.ic_mine_product5));

        List<OrderStateBean> parkStateList = new ArrayList<>();
        parkStateList.add(new OrderStateBean("预约中", R.mipmap.ic_mine_park1));
        parkStateList.add(new OrderStateBean("停车中", R.mipmap.ic_mine_park2));
        parkStateList.add(new OrderStateBean("待支付", R.mipmap.ic_mine_park3));
        parkStateList.add(new OrderStateBean("已完成", R.mipmap.ic_mine_park4));
        parkStateList.add(new OrderStateBean("已取消", R.mipmap.ic_mine_park5));

        // The order of these adds sets the row order shown in lvOrder.
        orderlist.add(new OrderCategoryBean("维修订单", stateList));
        orderlist.add(new OrderCategoryBean("商品订单", productStateList));
        orderlist.add(new OrderCategoryBean("停车订单", parkStateList));
        orderAdapter = new OrderCategoryAdapter(getActivity());
        orderAdapter.setItemList(orderlist);
        lvOrder.setAdapter(orderAdapter);
        orderAdapter.setOnItemClickListerner(new OrderCategoryAdapter.OnItemClickListerner() {
            @Override
            public void click(String orderType, int state) {
                // The state reported by the adapter is passed on under the name position.
                turnToOrderStatus(orderType, state);
            }
        });
    }


    //收到这些事件时刷新用户信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        // Five codes trigger the same presenter reload with the stored user id; 31 is matched as a
        // literal and the rest through named constants. Any other code is ignored, and delivery
        // runs on the main thread so the later view updates in setData are allowed.
        switch (event.getCode()) {
            case 31:
                getPresenter().mine(SharedPrefHelper.getInstance().getUserId());
                break;
            case Constants.TIXINA_SUCCESS:
                getPresenter().mine(SharedPrefHelper.getInstance().getUserId());
                break;
            case MessageEvent.RETURN_RECHARGE_DEPOSIT:
                getPresenter().mine(SharedPrefHelper.getInstance().getUserId());
                break;
            case MessageEvent.PAY_SUCC_BALANCE:
                getPresenter().mine(SharedPrefHelper.getInstance().getUserId());
                break;
            case MessageEvent.REFRESH_MY_MONEY:
                getPresenter().mine(SharedPrefHelper.getInstance().getUserId());
                break;
            default:
                break;

        }
    }

    /**
     * Formats cached gold and money with two decimals and half-up rounding, then prints them as a
     * double, so trailing zeros drop: "12.345" shows 12.35, "12.50" shows 12.5 and "3" shows 3.0.
     * When StringUtil.isNotNull rejects the value the label shows "0"; a non-numeric string makes
     * new BigDecimal throw NumberFormatException.
     */
    private void getUserData() {
        if (StringUtil.isNotNull(SharedPrefHelper.getInstance().getGold())) {
            BigDecimal gold = new BigDecimal(SharedPrefHelper.getInstance().getGold());
            double goldValue = gold.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            tvGold.setText("" + goldValue);
        } else {
            tvGold.setText("0");
        }

        if (StringUtil.isNotNull(SharedPrefHelper.getInstance().getMoney())) {
            BigDecimal money = new BigDecimal(SharedPrefHelper.getInstance().getMoney());
            double moneyValue = money.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            tvMoney.setText("" + moneyValue);
        } else {
            tvMoney.setText("0");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_qrCode:
                //二维码
                UIManager.turnToAct(getActivity(), QRImageActivity.class);
                break;
            case R.id.iv_scan:
                //扫一扫
                UIManager.turnToAct(getActivity(), CapturePayActivity.class);
                break;
            case R.id.ll_info:
                //个人信息
                UIManager.turnToAct(getActivity(), MyInfoActivity.class);
                break;
            case R.id.ll_gold:
                //我的金币
                UIManager.turnToAct(getActivity(), MyGoldActivity.class);
                break;
            case R.id.ll_residual:
                //我的钱包
                UIManager.turnToAct(getActivity(), MyWalletActivity.class);
                break;
            case R.id.rl_allOrder:
                //我的订单
                if (llOrderClassify.getVisibility() == View.GONE) {
                    llOrderClassify.setVisibility(View.VISIBLE);
                } else {
                    llOrderClassify.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_msg:
                //消息
                UIManager.turnToAct(getActivity(), MessageActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * 我的订单跳转
     */
    private void turnToOrderStatus(String orderType, int position) {
        // Packs the order type, the tapped state and a fixed roType of "1" as strings and an int
        // into the bundle for MyOrderActivity.
        Bundle bundle = new Bundle();
        bundle.putString("orderType", orderType);
        bundle.putInt("position", position);
        bundle.putString("roType", 1 + "");
        UIManager.turnToAct(getActivity(), MyOrderActivity.class, bundle);
    }

    @Override
    public void setData(UserBean bean) {
        // A null bean leaves both the cache and the labels unchanged.
        if (null != bean) {
            SharedPrefHelper.getInstance().setAvatar(bean.getAvatar());
            SharedPrefHelper.getInstance().setUserName(bean.getUsername());
            SharedPrefHelper.getInstance().setGold(bean.getGold());
            // Money goes through CommonUtil.castDouble2 before it is cached, while gold is cached
            // as received; getUserData then rounds both.
            SharedPrefHelper.getInstance().setMoney(CommonUtil.castDouble2(bean.getMoney()));
            // The auth flag depends only on whether the user type is empty; grid position 2 reads
            // it to choose between a toast and the auth screen.
            if (!TextUtils.isEmpty(bean.getType())) {
                SharedPrefHelper.getInstance().setAuthStatus(true);
            } else {
                SharedPrefHelper.getInstance().setAuthStatus(false);
            }
            // Only the balances are redrawn here; the new avatar and name appear on the next
            // onResume.
            getUserData();
        }
    }

    /**
     * Builds a new list on each call and stores it in categoryList; the entry order must match the
     * position branches in initService.
     */
    public List<LifeServiceBean> getLifeService() {
        categoryList = new ArrayList<>();
        categoryList.add(new LifeServiceBean(R.mipmap.ic_mine_type1, "我的收藏"));
        categoryList.add(new LifeServiceBean(R.mipmap.ic_mine_type2, "我的小区"));
        categoryList.add(new LifeServiceBean(R.mipmap.ic_mine_type3, "身份认证"));
        categoryList.add(new LifeServiceBean(R.mipmap.ic_mine_type4, "缴费记录"));
        categoryList.add(new LifeServiceBean(R.mipmap.ic_mine_type5, "车辆管理"));
        categoryList.add(new LifeServiceBean(R.mipmap.ic_mine_type6, "系统设置"));
        categoryList.add(new LifeServiceBean(R.mipmap.ic_mine_type7, "邀请好友"));
        categoryList.add(new LifeServiceBean(R.mipmap.ic_mine_type8, "我要申请"));
        categoryList.add(new LifeServiceBean(R.mipmap.ic_mine_type9, "关于我们"));
        categoryList.add(new LifeServiceBean(R.mipmap.ic_mine_type10, "意见反馈"));
        categoryList.add(new LifeServiceBean(R.mipmap.ic_mine_type11, "合伙人"));
        return categoryList;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mImmersionBar is still null if onViewCreated never ran, hence the check.
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
        //取消注册
        EventBus.getDefault().unregister(this);
    }
}
