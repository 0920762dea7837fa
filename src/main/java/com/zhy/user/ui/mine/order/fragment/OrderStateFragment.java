/*
 * Shows one tab of the user's orders for one of three order kinds, chosen by orderType 1, 2 or 3,
 * each with its own list, adapter and row actions. request maps the tab index in state to a status
 * code and calls the presenter. The presenter answers through the OrderView callbacks, which clear
 * the list when currPage is 1, append rows and set load-more. Pull-to-refresh, row actions and
 * EventBus messages all reset currPage to 1 and request again. Registration lasts from
 * onCreateView to onDestroy, so a refresh event posted after a successful action reloads every
 * registered instance.
 */
package com.zhy.user.ui.mine.order.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zhy.user.R;
import com.zhy.user.framework.base.MvpSimpleFragment;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.framework.widget.dialog.ContentDialog;
import com.zhy.user.framework.widget.dialog.InputDialog;
import com.zhy.user.framework.widget.xlistview.XListView;
import com.zhy.user.receiver.MessageEvent;
import com.zhy.user.ui.home.market.activity.ConfirmOrderActivity;
import com.zhy.user.ui.home.market.bean.SkusNumberBean;
import com.zhy.user.ui.home.park.activity.ClearingOrderActivity;
import com.zhy.user.ui.home.park.activity.ParkOrderActivity;
import com.zhy.user.ui.mine.order.activity.MarketCommentActivity;
import com.zhy.user.ui.mine.order.activity.MarketOrderDetailsActivity;
import com.zhy.user.ui.mine.order.adapter.MarketOrderAdapter;
import com.zhy.user.ui.mine.order.adapter.ParkOrderAdapter;
import com.zhy.user.ui.mine.order.adapter.RepaidOrderAdapter;
import com.zhy.user.ui.mine.order.bean.ParkOrderBean;
import com.zhy.user.ui.mine.order.bean.ProductsOderBean;
import com.zhy.user.ui.mine.order.bean.ProductsOderInfoBean;
import com.zhy.user.ui.mine.order.bean.RepaidOrdersBean;
import com.zhy.user.ui.mine.order.presenter.OrderPresenter;
import com.zhy.user.ui.mine.order.view.OrderView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderStateFragment extends MvpSimpleFragment<OrderView, OrderPresenter> implements OrderView, XListView.IXListViewListener{

    private XListView lvOrder;
    /**
     * Page sent with repair and market requests. At 1 the callbacks clear their list before adding
     * rows; any higher page appends.
     */
    public int currPage = 1;
    /**
     * Selects which of the three lists, adapters and requests this instance uses. Any value other
     * than 1, 2 or 3 builds no adapter and sends no request.
     */
    private String orderType;
    /**
     * Tab index from the arguments, mapped to a server status code in request.
     */
    public int state;

    /**
     * Default before the arguments are read. initView overwrites it with the argument value, which
     * is null when the key is absent.
     */
    private String roType = "1";

    /****************************维修订单*******************************/
    public RepaidOrderAdapter repaidAdapter;
    public List<RepaidOrdersBean> repaidList;
    /*********************************商城**********************************/
    public List<ProductsOderBean> productList;
    public MarketOrderAdapter productAdapter;

    /*****************************************停车**************************************/
    public List<ParkOrderBean> parkList;
    public ParkOrderAdapter parkAdapter;

    /**
     * Factory that stores all three values as arguments so initView can read them back, including
     * after the system recreates the fragment.
     */
    public static OrderStateFragment getInstance(String orderType, String roType, int state){
        OrderStateFragment fragment = new OrderStateFragment();
        Bundle bundle = new Bundle();
        bundle.putString("orderType", orderType);
        bundle.putInt("state", state);
        bundle.putString("roType", roType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fra_order_state, container, false);
        // Balanced by the unregister in onDestroy; events that arrive in between reload the list.
        EventBus.getDefault().register(this);
        initView(view);
        return view;
    }

    public void initView(View view){
        Bundle bundle = getArguments();
        if (bundle != null){
            orderType = bundle.getString("orderType");
            roType = bundle.getString("roType");
            state = bundle.getInt("state");
        }
        lvOrder = (XListView) view.findViewById(R.id.lv_order);

        // Load-more starts off and is turned on only by a reply whose rows leave the list at a
        // positive multiple of 10.
        lvOrder.setPullLoadEnable(false);
        lvOrder.setPullRefreshEnable(true);
        lvOrder.setXListViewListener(this);

        // initData must run before request so that the list for orderType exists when a callback
        // arrives.
        initData();
        this.request();
    }


    /**
     * Creates the list and adapter for orderType and wires each row action. Only one of the three
     * pairs is created; the other fields stay null.
     */
    private void initData(){
        if ("1".equals(orderType)){
            repaidList = new ArrayList<>();
            repaidAdapter = new RepaidOrderAdapter(getActivity(), state);
            repaidAdapter.setItemList(repaidList);
            repaidAdapter.setType(orderType);
            lvOrder.setAdapter(repaidAdapter);
            // Cancel and delete each ask for confirmation first. On commit the presenter gets the
            // row id, and its cancleOrder or deleteOrder callback reloads page 1.
            repaidAdapter.setOnClickListerner(new RepaidOrderAdapter.OnClickListerner() {
                @Override
                public void cancelOrder(int position, final String uo_id) {
                    new ContentDialog(getActivity(), "是否取消订单？", new ContentDialog.MyCallBack(){
                        @Override
                        public void onCommit() {
                            getPresenter().cancleOrder(uo_id);
                        }
                    }).show();
                }

                @Override
                public void delOrder(int position, final String uo_id) {
                    new ContentDialog(getActivity(), "是否删除订单？", new ContentDialog.MyCallBack(){
                        @Override
                        public void onCommit() {
                            getPresenter().deleteOrder(uo_id);
                        }
                    }).show();
                }
            });
        }else if ("2".equals(orderType)){
            productList = new ArrayList<>();
            // Market row actions: details and comment open screens with the order code, pay opens
            // payment, cancel asks for a reason, delete and contact ask for confirmation,
            // receiving finishes the order for the stored user id, and again reorders the same
            // items.
            productAdapter = new MarketOrderAdapter(getActivity(), new MarketOrderAdapter.OnClickListener() {
                @Override
                public void orderDetals(String orderCode) {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderCode", orderCode);
                    UIManager.turnToAct(getActivity(), MarketOrderDetailsActivity.class, bundle);
                }

                @Override
                public void orderCancel(final String orderCode) {
                    // The typed reason goes to the presenter together with the order code; success
                    // arrives in productCancelSucc.
                    new InputDialog(getActivity(), "请输入取消原因", new InputDialog.MyCallBack(){
                        @Override
                        public void onCommit(String content) {
                            getPresenter().cancelOrder(orderCode, content);
                        }
                    }).show();
                }

                @Override
                public void orderPay(String orderCode, double payPrice) {
                    // The price becomes text by concatenation, so 25.5 is passed as 25.5 and 30 as
                    // 30.0.
                    UIManager.turnToSelectPayActivity(getActivity(), orderCode, "" + payPrice, "1", true);
                }

                @Override
                public void custom(final String businessPhone) {
                    new ContentDialog(getActivity(), "拨打电话:" + businessPhone, new ContentDialog.MyCallBack(){
                        @Override
                        public void onCommit() {
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + businessPhone));
                            startActivity(intent);
                        }
                    }).show();
                }

                @Override
                public void orderDel(final String orderCode) {
                    new ContentDialog(getActivity(), "是否删除订单？", new ContentDialog.MyCallBack(){
                        @Override
                        public void onCommit() {
                            getPresenter().produtcDeleteOrder(orderCode);
                        }
                    }).show();
                }

                @Override
                public void receiving(String orderCode) {
                    // Success arrives in productFinish, which posts the refresh event.
                    getPresenter().finish(SharedPrefHelper.getInstance().getUserId(), orderCode);
                }

                @Override
                public void onComment(String orderCode) {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderCode", orderCode);
                    UIManager.turnToAct(getActivity(), MarketCommentActivity.class, bundle);
                }

                @Override
                public void again(List<ProductsOderInfoBean> list) {
                    if (list != null && list.size() > 0){
                        Bundle bundle = new Bundle();
                        List<SkusNumberBean> skus_id = new ArrayList<>();
                        for (int i=0; i<list.size();i++){
                            SkusNumberBean skuId = new SkusNumberBean();
                            skuId.setSkuId(list.get(i).getSkuId());
                            skuId.setNumber(list.get(i).getNumber());
                            skus_id.add(skuId);
                        }
                        bundle.putSerializable("skus_id", (Serializable) skus_id);
                        UIManager.turnToAct(getActivity(), ConfirmOrderActivity.class, bundle);
                    }
                }
            });
            productAdapter.setItemList(productList);
            lvOrder.setAdapter(productAdapter);
        }else if ("3".equals(orderType)){
            parkList = new ArrayList<>();
            parkAdapter = new ParkOrderAdapter(getActivity());
            parkAdapter.setItemList(parkList);
            lvOrder.setAdapter(parkAdapter);
            parkAdapter.setOnClickListener(new ParkOrderAdapter.OnClickListener() {
                @Override
                public void cancelOrder(int position) {
                    // The position indexes parkList directly, so it must match the rows the
                    // adapter shows; the presenter's reply arrives in cancelParkSucc.
                    getPresenter().updateorder(parkList.get(position).getPoId());
                }

                @Override
                public void payOrder(int position) {
                    // Passes the row's order number and money value to the payment screen.
                    UIManager.turnToSelectPayActivity(getActivity(), parkList.get(position).getOrdernum(), parkList.get(position).getMoney(), "7", true);
                }

                @Override
                public void dateils(int position) {
                    // Status 1 or 3 opens ParkOrderActivity and status 5 opens
                    // ClearingOrderActivity; any other status ignores the tap.
                    if ("1".equals(parkList.get(position).getStatus()) || "3".equals(parkList.get(position).getStatus())){
                        Bundle bundle = new Bundle();
                        bundle.putString("po_id", parkList.get(position).getPoId());
                        UIManager.turnToAct(getActivity(), ParkOrderActivity.class, bundle);
                    }else if ("5".equals(parkList.get(position).getStatus())){
                        Bundle bundle = new Bundle();
                        bundle.putString("po_id", parkList.get(position).getPoId());
                        UIManager.turnToAct(getActivity(), ClearingOrderActivity.class, bundle);
                    }
                }
            });
        }
    }

    /**
     * Online, the orderType branch picks the request and its status code. Offline, nothing is
     * requested.
     */
    public void request(){
        if (isNetConnected){
            if ("1".equals(orderType)){
                // Tab to status: 0 gives 1, 1 gives 6, and 2 to 4 give their own number; any other
                // tab leaves the status null.
                String order_status = null;
                if (state == 0){
                    order_status = "1";
                }else if (state == 1){
                    order_status = "6";
                }else if (state == 2){
                    order_status = "2";
                }else if (state == 3){
                    order_status = "3";
                }else if (state == 4){
                    order_status = "4";
                }
                getPresenter().mineOrders(SharedPrefHelper.getInstance().getUserId(), order_status, currPage,
                        roType);
            }else if ("2".equals(orderType)){
                // Market orders send the tab index itself as the status; for example, tab 2 sends
                // 2.
                getPresenter().orderList(SharedPrefHelper.getInstance().getUserId(), "" + state, currPage);
            }else if ("3".equals(orderType)){
                // Tab to status: 0 gives 3, 1 gives 1, 2 gives 2, 3 gives 5, 4 gives 4, and any
                // other tab gives null. No page is sent here.
                String statue = null;
                if (state == 0){
                    statue = "3";
                }else if (state == 1){
                    statue = "1";
                }else if (state == 2){
                    statue = "2";
                }else if (state == 3){
                    statue = "5";
                }else if (state == 4){
                    statue = "4";
                }
                getPresenter().userorder(SharedPrefHelper.getInstance().getUserId(), statue);
            }
        }else {
            // No reply will come, so the progress dialog is dismissed, a network message is shown,
            // and lvOrder.stop is called as the reply callbacks do.
            dismissProgressDialog();
            showToast("网络异常，请稍后再试");
            lvOrder.stop();
        }
    }

    @Override
    public void onRefresh() {
        // Going back to the first page makes the callback replace the rows rather than append
        // them.
        currPage = 1;
        request();
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request when online. A page other than 1 makes the callbacks
        // append instead of clearing.
        if (isNetConnected) {
            currPage ++;
        }
        request();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    @Override
    public OrderPresenter createPresenter() {
        return new OrderPresenter();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event){
        // Every listed code, including the plain numeric one, reloads from page 1; any other code
        // is ignored.
        switch (event.getCode()){
            case 0x6e:
                currPage = 1;
                request();
                break;
            case MessageEvent.REFRESH_ORDER_LISR:
                currPage = 1;
                request();
                break;
            case MessageEvent.NEW_ORDER_MSG:
                currPage = 1;
                request();
                break;
            case MessageEvent.PAY_SUCC_BALANCE:
                currPage = 1;
                request();
                break;
            case MessageEvent.PAY_SUCC_WX:
                currPage = 1;
                request();
                break;
            case MessageEvent.PAY_SUCC_ALI:
                currPage = 1;
                request();
                break;
        }
    }

    @Override
    public void repairOrders(List<RepaidOrdersBean> list) {
        // stop is called first on every reply, even an empty one.
        lvOrder.stop();
        // On page 1 the old rows are removed before adding, so a refresh that returns no rows
        // leaves the list empty.
        if (currPage == 1){
            repaidList.clear();
        }
        if (list != null && list.size() > 0){
            repaidList.addAll(list);
        }
        // More pages are offered only when the last reply had rows and the row count is a positive
        // multiple of 10. For example, 20 rows enable load-more, while 23 or 0 rows disable it.
        if (list != null && list.size() > 0 && repaidList.size() % 10 == 0){
            lvOrder.setPullLoadEnable(true);
        }else {
            lvOrder.setPullLoadEnable(false);
        }
        repaidAdapter.notifyDataSetChanged();
    }

    @Override
    public void cancleOrder() {
        // Repair cancel and delete reload this fragment directly instead of posting an event.
        currPage = 1;
        request();
    }

    @Override
    public void deleteOrder() {
        currPage = 1;
        request();
    }

    @Override
    public void productList(List<ProductsOderBean> list) {
        lvOrder.stop();
        if (currPage == 1){
            productList.clear();
        }
        if (list != null && list.size() > 0){
            productList.addAll(list);
        }
        // Same load-more rule as repairOrders: 10 rows then 10 more leave 20 and keep load-more
        // on, while 10 then 4 leave 14 and turn it off.
        if (list != null && list.size() > 0 && productList.size() % 10 == 0){
            lvOrder.setPullLoadEnable(true);
        }else {
            lvOrder.setPullLoadEnable(false);
        }
        productAdapter.notifyDataSetChanged();
    }

    @Override
    public void productCancelSucc() {
        // Posts a money refresh and then an order list refresh. This fragment receives the second
        // one itself and reloads page 1, as do other registered subscribers.
        EventBus.getDefault().post(new MessageEvent<>(MessageEvent.REFRESH_MY_MONEY));
        EventBus.getDefault().post(new MessageEvent<>(MessageEvent.REFRESH_ORDER_LISR));
    }

    @Override
    public void productFinish() {
        // The reload happens through the event handler rather than through a direct request.
        EventBus.getDefault().post(new MessageEvent<>(MessageEvent.REFRESH_ORDER_LISR));
    }

    @Override
    public void productDelSucc() {
        EventBus.getDefault().post(new MessageEvent<>(MessageEvent.REFRESH_ORDER_LISR));
    }

    @Override
    public void parkList(List<ParkOrderBean> list) {
        lvOrder.stop();
        // No page is sent for parking orders: each reply is the whole list.
        parkList.clear();
        if (list != null && list.size() > 0){
            parkList.addAll(list);
        }
        // Each reply is already the whole list, so load-more stays off.
        lvOrder.setPullLoadEnable(false);

        parkAdapter.notifyDataSetChanged();
    }

    @Override
    public void cancelParkSucc() {
        // Parking cancel also reloads through the event, and since parkList ignores currPage, the
        // whole list is replaced.
        EventBus.getDefault().post(new MessageEvent<>(MessageEvent.REFRESH_ORDER_LISR));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreateView, so no more events reach this fragment after it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
