/*
 * Shows one repair order and offers only the actions its status allows. onCreate registers on
 * EventBus, then initView binds the views and requests the order by the "uo_id" extra. The
 * presenter's orderDetail callback fills the labels and caches the status and phone. initAdapter
 * then builds the five-step progress strip and shows the buttons for that status. Buttons confirm
 * cancel or delete through dialogs, or open the review, reorder, payment or dialer screens.
 * Refresh events reload the order, payment-success events close the screen, and onDestroy
 * unregisters.
 */
package com.zhy.user.ui.mine.order.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.framework.base.MvpSimpleActivity;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.framework.utils.GlideUtils;
import com.zhy.user.framework.widget.HorizontialListView;
import com.zhy.user.framework.widget.MyStarBar;
import com.zhy.user.framework.widget.TitleBarView;
import com.zhy.user.framework.widget.dialog.ContentDialog;
import com.zhy.user.receiver.MessageEvent;
import com.zhy.user.ui.home.repair.activity.WriteRepairInfoActivity;
import com.zhy.user.ui.home.repair.bean.HoriListBean;
import com.zhy.user.ui.mine.order.adapter.HoriListAdapter;
import com.zhy.user.ui.mine.order.bean.OrderDetailsResponse;
import com.zhy.user.ui.mine.order.presenter.RepaidOrderDetailsPresenter;
import com.zhy.user.ui.mine.order.view.RepaidOrderDetailsView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * des:维修订单详情
 */
public class RepairOrderDetailsActivity extends MvpSimpleActivity<RepaidOrderDetailsView, RepaidOrderDetailsPresenter>
        implements RepaidOrderDetailsView, View.OnClickListener {
    private TitleBarView titlebarView;
    private HorizontialListView hlvState;
    private HoriListAdapter mAdapter;
    private List<HoriListBean> mList;
    private TextView tvOrderNum;
    private TextView tvOrderType;
    private TextView tvOrderTime;
    private TextView tvType;
    private TextView tvAddress;
    private TextView tvReserveTime;
    private ImageView ivIcon;
    private TextView tvName;
    private MyStarBar starBar;
    private TextView tvGrade;
    private TextView tvContent;
    private TextView tvCancel;
    private TextView tvComment;
    private TextView tvAgain;
    private TextView tvCall;
    private TextView tvDelete;
    private TextView tvFinish;

    /**
     * Status code text from the server; initAdapter maps "1", "6", "2", "3" and "4" to stages.
     */
    private String orderState;
    private String uoId;
    /**
     * Read by the call dialog and the dial intent.
     */
    private String phone;
    private String orderNum;
    private String orderMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before any request is made, so refreshes posted while the detail loads are
        // still received; this pairs with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        setContentView(R.layout.acti_mine_repair_orderdetails);
        initView();
    }

    @Override
    public RepaidOrderDetailsPresenter createPresenter() {
        return new RepaidOrderDetailsPresenter();
    }

    private void initView() {
        Bundle bundle = getIntent().getExtras();
        // Without extras uoId stays null, and that null is still sent to the presenter.
        if (bundle != null) {
            uoId = bundle.getString("uo_id");
        }
        titlebarView = (TitleBarView) findViewById(R.id.titlebar_view);
        hlvState = (HorizontialListView) findViewById(R.id.hlv_state);

        tvOrderNum = (TextView) findViewById(R.id.tv_orderNum);
        tvOrderType = (TextView) findViewById(R.id.tv_orderType);
        tvOrderTime = (TextView) findViewById(R.id.tv_orderTime);
        tvType = (TextView) findViewById(R.id.tv_type);
        tvAddress = (TextView) findViewById(R.id.tv_address);
        tvReserveTime = (TextView) findViewById(R.id.tv_reserveTime);

        ivIcon = (ImageView) findViewById(R.id.iv_icon);
        tvName = (TextView) findViewById(R.id.tv_name);
        starBar = (MyStarBar) findViewById(R.id.starBar);
        tvGrade = (TextView) findViewById(R.id.tv_grade);
        tvContent = (TextView) findViewById(R.id.tv_content);

        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(this);
        tvComment = (TextView) findViewById(R.id.tv_comment);
        tvComment.setOnClickListener(this);
        tvAgain = (TextView) findViewById(R.id.tv_again);
        tvAgain.setOnClickListener(this);
        tvCall = (TextView) findViewById(R.id.tv_call);
        tvCall.setOnClickListener(this);
        tvDelete = (TextView) findViewById(R.id.tv_delete);
        tvDelete.setOnClickListener(this);
        tvFinish = (TextView) findViewById(R.id.tv_finish);
        tvFinish.setOnClickListener(this);

        // Requested last, after every view is bound, because the callback writes to all of them.
        getPresenter().orderDetail(uoId);

    }

    /**
     * A fresh list and adapter on each call keep repeated refreshes from stacking steps. All six
     * buttons are hidden first so that only the current status's buttons reappear.
     */
    public void initAdapter() {
        mList = new ArrayList<>();
        mAdapter = new HoriListAdapter(this);
        for (View button : new View[]{tvCancel, tvComment, tvAgain, tvCall, tvDelete, tvFinish}) {
            button.setVisibility(View.GONE);
        }
        // In each branch the second HoriListBean argument is 1 up to the current stage and 0 after
        // it. The third is that stage number, 1 to 5, on all five items. For example, "2" lights
        // three steps and shows only the finish button.
        if ("1".equals(orderState)) {
            mList.add(new HoriListBean("发布订单", 1, 1));
            mList.add(new HoriListBean("已接单", 0, 1));
            mList.add(new HoriListBean("服务中", 0, 1));
            mList.add(new HoriListBean("待评价", 0, 1));
            mList.add(new HoriListBean("已完成", 0, 1));
            tvOrderType.setText("待接单");
            tvCancel.setVisibility(View.VISIBLE);
        } else if ("6".equals(orderState)) {
            mList.add(new HoriListBean("发布订单", 1, 2));
            mList.add(new HoriListBean("已接单", 1, 2));
            mList.add(new HoriListBean("服务中", 0, 2));
            mList.add(new HoriListBean("待评价", 0, 2));
            mList.add(new HoriListBean("已完成", 0, 2));
            tvOrderType.setText("待服务");
            tvCall.setVisibility(View.VISIBLE);
        } else if ("2".equals(orderState)) {
            mList.add(new HoriListBean("发布订单", 1, 3));
            mList.add(new HoriListBean("已接单", 1, 3));
            mList.add(new HoriListBean("服务中", 1, 3));
            mList.add(new HoriListBean("待评价", 0, 3));
            mList.add(new HoriListBean("已完成", 0, 3));
            tvOrderType.setText("正在维修");
            tvCancel.setVisibility(View.GONE);
            tvFinish.setVisibility(View.VISIBLE);
        } else if ("3".equals(orderState)) {
            mList.add(new HoriListBean("发布订单", 1, 4));
            mList.add(new HoriListBean("已接单", 1, 4));
            mList.add(new HoriListBean("服务中", 1, 4));
            mList.add(new HoriListBean("待评价", 1, 4));
            mList.add(new HoriListBean("已完成", 0, 4));
            tvOrderType.setText("等待评价");
            tvComment.setVisibility(View.VISIBLE);
            tvAgain.setVisibility(View.VISIBLE);
        } else if ("4".equals(orderState)) {
            mList.add(new HoriListBean("发布订单", 1, 5));
            mList.add(new HoriListBean("已接单", 1, 5));
            mList.add(new HoriListBean("服务中", 1, 5));
            mList.add(new HoriListBean("待评价", 1, 5));
            mList.add(new HoriListBean("已完成", 1, 5));
            tvOrderType.setText("已完成");
            tvDelete.setVisibility(View.VISIBLE);
        } else {
            // An unknown status leaves the strip empty, the status label blank and all buttons
            // hidden.
            tvOrderType.setText("");
        }
        mAdapter.setItemList(mList);
        hlvState.setAdapter(mAdapter);
    }

    @Override
    public void cancleOrder(BaseResponse registerResponse) {
        // Code 114 reaches every subscriber; this screen, already finishing, does not reload.
        finish();
        EventBus.getDefault().post(new MessageEvent(MessageEvent.REFRESH_ORDER_LISR));
    }

    @Override
    public void deleteOrder(BaseResponse registerResponse) {
        // Same finish-then-broadcast order as cancellation, so this screen skips its own reload
        // while other subscribers refresh.
        finish();
        EventBus.getDefault().post(new MessageEvent(MessageEvent.REFRESH_ORDER_LISR));
    }

    @Override
    public void orderDetail(OrderDetailsResponse ordersResponse) {
        // getOd() is assumed non-null; every line below dereferences it.
        orderState = ordersResponse.getOd().getOrder_status();
        phone = ordersResponse.getOd().getRepair_phone();
        orderNum = ordersResponse.getOd().getOrder_num();
        orderMoney = ordersResponse.getOd().getOrder_money();

        // Each null field shows empty text instead of the label followed by "null".
        tvOrderNum.setText(ordersResponse.getOd().getOrder_num() == null ? ""
                : "订  单  号：" + ordersResponse.getOd().getOrder_num());
        tvOrderTime.setText(ordersResponse.getOd().getOrder_time() == null ? ""
                : "下单时间：" + ordersResponse.getOd().getOrder_time());
        tvType.setText(ordersResponse.getOd().getType_name() == null ? ""
                : "服务类型：" + ordersResponse.getOd().getType_name());
        tvAddress.setText(ordersResponse.getOd().getOrder_address() == null ? ""
                : "服务地址：" + ordersResponse.getOd().getOrder_address());
        tvReserveTime.setText(ordersResponse.getOd().getReserve_time() == null ? ""
                : "订单时间：" + ordersResponse.getOd().getReserve_time());

        // The name row reuses the service type name.
        tvName.setText(ordersResponse.getOd().getType_name() == null ? ""
                : ordersResponse.getOd().getType_name());
        // Float.valueOf needs numeric text such as "4.5" → 4.5f. A null or non-numeric star
        // throws, because, unlike the labels, it has no null check.
        starBar.setStar(Float.valueOf(ordersResponse.getOd().getStar()));
        tvGrade.setText(ordersResponse.getOd().getStar() + "分");
        tvContent.setText(ordersResponse.getOd().getSmalltype_type() == null ? ""
                : "服务内容：" + ordersResponse.getOd().getSmalltype_type());

        GlideUtils.loadLoding(this, ordersResponse.getOd().getImage(), ivIcon, R.mipmap.ic_detault_square);

        // Runs last because it reads orderState set at the top of this method.
        initAdapter();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel://取消订单
                // Only the commit callback calls the presenter; the presenter's answer arrives in
                // cancleOrder.
                new ContentDialog(this, "是否取消订单？", new ContentDialog.MyCallBack() {
                    @Override
                    public void onCommit() {
                        getPresenter().cancleOrder(uoId);
                    }
                }).show();
                break;
            case R.id.tv_delete://删除订单
                new ContentDialog(this, "是否删除订单？", new ContentDialog.MyCallBack() {
                    @Override
                    public void onCommit() {
                        getPresenter().deleteOrder(uoId);
                    }
                }).show();
                break;
            case R.id.tv_again://再来一单
                // Opens the repair form with no extras, so nothing from this order is prefilled.
                UIManager.turnToAct(this, WriteRepairInfoActivity.class);
                break;
            case R.id.tv_comment://评价
                // Uses the same "uo_id" key that RepairCommentActivity reads. After a review is
                // submitted, that screen's refresh event reloads this one.
                Bundle bundle = new Bundle();
                bundle.putString("uo_id", uoId);
                UIManager.turnToAct(this, RepairCommentActivity.class, bundle);
                break;
            case R.id.tv_call://拨打电话
                // Shows the number cached by orderDetail; the dialer opens only on commit.
                new ContentDialog(this, "拨打电话:" + phone, "拨打", "取消", new ContentDialog.MyCallBack() {
                    @Override
                    public void onCommit() {
                        // ACTION_DIAL opens the dialer with the number, so it needs no
                        // CALL_PHONE permission.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                        startActivity(intent);
                    }
                }).show();
                break;
            case R.id.tv_finish://完成订单
                // Opens payment with no extras. The payment-success events handled below close
                // this screen.
                UIManager.turnToAct(this, CapturePayActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * MAIN delivery lets the handler touch views and call the presenter directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        switch (event.getCode()) {
            case MessageEvent.REFRESH_ORDER_LISR:
                // Skips the reload when this screen has already called finish(), as in cancleOrder
                // and deleteOrder, which receive their own broadcast.
                if (!isFinishing()) {
                    getPresenter().orderDetail(uoId);
                }
                break;
            // Balance, WeChat and Alipay success all close the screen the same way.
            case MessageEvent.PAY_SUCC_BALANCE:
                finish();
                break;
            case MessageEvent.PAY_SUCC_WX:
                finish();
                break;
            case MessageEvent.PAY_SUCC_ALI:
                finish();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate, so the bus stops delivering to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
