/*
 * Shows the user's collected repair entries in a pull-to-refresh list. request sends the page
 * number, a page size of 10, the user id and the saved coordinates to the presenter. collect
 * merges the reply into collectList and wires the item actions. An EventBus subscription reloads
 * on a repair-collection refresh event, and registration lasts from onCreateView to onDestroy.
 */
package com.zhy.user.ui.mine.collect.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zhy.user.R;
import com.zhy.user.framework.base.ListViewMvpFragment;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.receiver.MessageEvent;
import com.zhy.user.ui.home.repair.activity.RepairPeopleDetailsActivity;
import com.zhy.user.ui.home.repair.adapter.RepairListAdapter;
import com.zhy.user.ui.home.repair.bean.RepairListBean;
import com.zhy.user.ui.mine.collect.bean.CollectResponse;
import com.zhy.user.ui.mine.collect.presenter.RepairCollectPresenter;
import com.zhy.user.ui.mine.collect.view.RepairCollectView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RepairCollectFragment extends ListViewMvpFragment<RepairCollectView, RepairCollectPresenter> implements RepairCollectView {

    private LinearLayout layout_empty;
    private PullToRefreshListView lv_content;
    private RepairListAdapter mAdapter;
    private List<RepairListBean> collectList;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_mine_collect, container, false);
        initView(view);
        EventBus.getDefault().register(this);
        return view;
    }

    private void initView(View view) {
        lv_content = (PullToRefreshListView) view.findViewById(R.id.lv_content);
        layout_empty = (LinearLayout) view.findViewById(R.id.layout_empty);
        // Unlike the product page, the list and adapter are set up inside onCreateView, so they
        // exist before onViewCreated.
        initData();
    }

    @Override
    public void request() {
        // The page and size go as strings, and the size is fixed at "10". Latitude and longitude
        // come from shared preferences, as the server expects for this listing. When offline, the
        // dialog and refresh spinner are stopped and a toast is shown.
        if(isNetConnected)getPresenter().collect(currPage+"","10",SharedPrefHelper.getInstance().getUserId(),SharedPrefHelper.getInstance().getLat(),SharedPrefHelper.getInstance().getLon());
        else { dismissProgressDialog();showToast("网络异常，请稍后再试");lv_content.onRefreshComplete();}
    }

    //初始化数据
    private void initData() {
        collectList=new ArrayList<>();
        mAdapter=new RepairListAdapter(getActivity());
        initListView(lv_content,collectList);
    }

    @Override
    public RepairCollectPresenter createPresenter() {
        return new RepairCollectPresenter();
    }
    @Override
    public void collect(CollectResponse response) {
        stopRefresh();
        // Page 1 replaces the list and later pages append. For example, 10 shown items plus a
        // 10-item page-2 reply gives 20.
        if(currPage==1)collectList.clear();
        collectList.addAll(response.getCollectList());
        mAdapter.setItemList(collectList);
        // The click listener is attached again on every reply. It uses the ids and names of the
        // tapped entry, not any saved state.
        mAdapter.setOnClickListener(new RepairListAdapter.OnClickListener() {
            @Override
            public void onDetails(String repairId, String avatar, String name, String financialNumber) {
                // The details screen gets repairId, financialNumber, avatar and name under these
                // exact keys. Renaming a key here breaks the reading side.
                Bundle bundle = new Bundle();
                bundle.putString("repairId", repairId);
                bundle.putString("financialNumber", financialNumber);
                bundle.putString("avatar", avatar);
                bundle.putString("name", name);
                UIManager.turnToAct(getActivity(), RepairPeopleDetailsActivity.class, bundle);
            }
            @Override
            public void onChat(String repairId,String avatar, String name, String financialNumber){
                // The chat screen takes financialNumber first, then repairId, name and avatar.
                // This order differs from the callback's own parameter order.
                UIManager.turnToChatActivity(getActivity(), financialNumber, repairId, name, avatar);
            }
        });
        lv_content.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        // endRefresh receives the empty layout, so it can be shown when no collections are listed.
        endRefresh(layout_empty);
    }
    //更新收藏列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent messageEvent) {
        switch (messageEvent.getCode()){
            // Only the repair refresh code reloads this list. It calls the presenter directly with
            // currPage, so unlike request it skips the connectivity check and the offline toast.
            case MessageEvent.REFRESH_COLLECTION_REPAIR:
                getPresenter().collect(currPage+"","10",SharedPrefHelper.getInstance().getUserId(),SharedPrefHelper.getInstance().getLat(),SharedPrefHelper.getInstance().getLon());
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here ends the subscription started in onCreateView.
        EventBus.getDefault().unregister(this);
    }
}
