/*
 * Shows the signed-in user's parking stalls in a pull-to-refresh list, loading them through
 * MyStallPresenter with the user id read from SharedPrefHelper. Adapter callbacks open the binding
 * screen for one stall, ask for confirmation in a ContentDialog before closing, opening or
 * deleting a stall, or send a lock request straight away. The presenter answers through the
 * MyStallView methods: close, open and delete successes reload the whole list, while a lock
 * success only patches one row. The fragment registers with EventBus in onCreateView, unregisters
 * in onDestroy, and reloads whenever a REFRESH_MY_STALL event arrives.
 */
package com.zhy.user.ui.home.park.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.base.MvpSimpleFragment;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.framework.widget.NoSlidingListView;
import com.zhy.user.framework.widget.dialog.ContentDialog;
import com.zhy.user.receiver.MessageEvent;
import com.zhy.user.ui.home.park.activity.ParkingBindingActivity;
import com.zhy.user.ui.home.park.adapter.MyStallAdapter;
import com.zhy.user.ui.home.park.bean.MyStallBean;
import com.zhy.user.ui.home.park.presenter.MyStallPresenter;
import com.zhy.user.ui.home.park.view.MyStallView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyStallFragment extends MvpSimpleFragment<MyStallView, MyStallPresenter> implements MyStallView, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {


    /**
     * Empty-state panel; setList shows it only when mList holds no stalls.
     */
    private LinearLayout llCar;
    private TextView tvBinding;
    private Button btAdd;
    private SwipeRefreshLayout swipeRefreshLayout;
    private NoSlidingListView lvContent;
    private MyStallAdapter mAdapter;
    /**
     * Created once in initListData and handed to the adapter; afterwards it is only cleared and
     * refilled, never reassigned.
     */
    private List<MyStallBean> mList;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy, so events can trigger a reload for as long as
        // the fragment lives.
        EventBus.getDefault().register(this);
        View view = inflater.inflate(R.layout.fra_park_stall, container, false);
        initView(view);
        return view;
    }

    @Override
    public MyStallPresenter createPresenter() {
        return new MyStallPresenter();
    }


    /**
     * Listeners and the list must be set up before request() runs, because the response lands in
     * setList, which uses swipeRefreshLayout, mList, llCar and mAdapter.
     */
    private void initView(View view) {
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this);
        lvContent = (NoSlidingListView) view.findViewById(R.id.lv_content);
        llCar = (LinearLayout) view.findViewById(R.id.ll_car);
        tvBinding = (TextView) view.findViewById(R.id.tv_binding);
        tvBinding.setOnClickListener(this);
        btAdd = (Button) view.findViewById(R.id.bt_add);
        btAdd.setOnClickListener(this);

        // Kept hidden until the first response decides whether the list is empty.
        llCar.setVisibility(View.GONE);
        initListData();
        // The progress dialog is shown only for this first load; pull-to-refresh relies on the
        // swipe indicator instead.
        showProgressDialog();
        request();
    }

    /**
     * 请求接口
     */
    public void request() {
        // Every reload path ends here: the first load, pull-to-refresh, close, open and delete
        // successes, and the refresh event.
        getPresenter().parkingme(SharedPrefHelper.getInstance().getUserId());
    }

    private void initListData() {
        mList = new ArrayList<>();
        mAdapter = new MyStallAdapter(getActivity());
        mAdapter.setItemList(mList);
        lvContent.setAdapter(mAdapter);
        mAdapter.setOnCallback(new MyStallAdapter.OnCallback() {
            @Override
            public void onDetails(String po_id) {
                // The stall id travels as the "poId" extra; the add and binding buttons in onClick
                // open the same screen without it.
                Bundle bundle = new Bundle();
                bundle.putString("poId", po_id);
                UIManager.turnToAct(getActivity(), ParkingBindingActivity.class, bundle);
            }

            @Override
            public void onClose(final String po_id) {
                // The presenter is called only from onCommit, so dismissing the dialog leaves the
                // stall unchanged.
                new ContentDialog(getActivity(), "是否关闭车位", new ContentDialog.MyCallBack() {
                    @Override
                    public void onCommit() {
                        getPresenter().closeparking(po_id);
                    }
                }).show();
            }

            @Override
            public void onOpen(final String po_id) {
                new ContentDialog(getActivity(), "是否开启车位", new ContentDialog.MyCallBack() {
                    @Override
                    public void onCommit() {
                        getPresenter().openparking(po_id);
                    }
                }).show();
            }

            @Override
            public void onDel(final String po_id) {
                new ContentDialog(getActivity(), "是否删除车位", new ContentDialog.MyCallBack() {
                    @Override
                    public void onCommit() {
                        getPresenter().deleteparking(po_id);
                    }
                }).show();
            }

            @Override
            public void onLock(final int pos, String po_id, String type) {
                // A type of "0" sends lock code "ha"; any other value, null included, sends "hb".
                // lockSucc reads the same code back, so a row sent with "ha" ends with lock status
                // "0".
                if ("0".equals(type)) {
                    getPresenter().parkinglockup(pos, po_id, "ha");
                } else {
                    getPresenter().parkinglockup(pos, po_id, "hb");
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_add:
                UIManager.turnToAct(getActivity(), ParkingBindingActivity.class);
                break;
            case R.id.tv_binding:
                UIManager.turnToAct(getActivity(), ParkingBindingActivity.class);
                break;
        }
    }

    @Override
    public void setList(List<MyStallBean> list) {
        // The refresh spinner stops first, so it also stops when the server returns nothing.
        swipeRefreshLayout.setRefreshing(false);
        mList.clear();
        // A null or empty result leaves mList empty, which then shows llCar, for example when no
        // stall is bound yet.
        if (list != null && list.size() > 0) {
            mList.addAll(list);
        }
        llCar.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void delSucc() {
        // Rather than removing the row locally, the list is fetched again, so the rows match the
        // server.
        request();
    }

    @Override
    public void closeSucc() {
        request();
    }

    @Override
    public void openSucc() {
        request();
    }


    /**
     * 锁车成功
     */
    @Override
    public void lockSucc(int pos, String lock_code) {
        // pos is the row index that onLock passed to the presenter; the row is updated in place
        // without a refetch, with "ha" giving status "0" and any other code giving "1".
        if ("ha".equals(lock_code)) {
            mList.get(pos).setLockStatus("0");
        } else {
            mList.get(pos).setLockStatus("1");
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * EventBus 消息，收到 119 时刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEvent event) {
        // Null events and codes other than REFRESH_MY_STALL are ignored.
        if (event == null) {
            return;
        }
        switch (event.getCode()) {
            case MessageEvent.REFRESH_MY_STALL:
                request();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        request();
    }
}
