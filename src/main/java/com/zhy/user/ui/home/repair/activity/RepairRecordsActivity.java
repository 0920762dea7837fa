/*
 * Lists the current user's repair orders in a pull-to-refresh list and opens an order's details on
 * tap. The presenter is asked for the records of the stored user id and hands them to setData,
 * which replaces the list contents. Without a network connection the request is skipped and the
 * progress and refresh indicators are stopped.
 */
package com.zhy.user.ui.home.repair.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zhy.user.R;
import com.zhy.user.framework.base.ListViewMvpActivity;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.ui.home.repair.adapter.RecordsAdapter;
import com.zhy.user.ui.home.repair.bean.RepairRecordsBean;
import com.zhy.user.ui.home.repair.presenter.RepairRecordsPresenter;
import com.zhy.user.ui.home.repair.view.RepairRecordsView;
import com.zhy.user.ui.mine.order.activity.RepairOrderDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class RepairRecordsActivity extends ListViewMvpActivity<RepairRecordsView,RepairRecordsPresenter> implements RepairRecordsView {

    private PullToRefreshListView lv_content;
    private LinearLayout layout_empty;

    private RecordsAdapter mAdapter;
    /**
     * Shared with the adapter through setItemList, so changing this list and then calling
     * notifyDataSetChanged updates the rows.
     */
    private List<RepairRecordsBean> mList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_maintain_records);
        initView();
    }

    @Override
    public RepairRecordsPresenter createPresenter() {
        return new RepairRecordsPresenter();
    }

    private void initView() {
        lv_content = (PullToRefreshListView)findViewById(R.id.lv_content);
        layout_empty = (LinearLayout)findViewById(R.id.layout_empty);

        // Runs before initListView because it creates mList, which is then handed to the base list
        // setup.
        initAdapter();
        showProgressDialog();
        initListView(lv_content, mList);


    }

    @Override
    public void request() {

        // When offline, the dialog and pull indicator must be closed here, since no reply will
        // arrive to close them.
        if(isNetConnected) {
            getPresenter().repairRecord(SharedPrefHelper.getInstance().getUserId());
        } else {
            dismissProgressDialog();
            showToast("网络异常，请稍后再试");
            lv_content.onRefreshComplete();
        }
    }

    public void initAdapter(){
        mAdapter = new RecordsAdapter(this);
        mList = new ArrayList<>();
        mAdapter.setItemList(mList);
        lv_content.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        lv_content.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle b = new Bundle();
                // The pull-to-refresh list counts its header row, so position 1 is the first
                // record at mList index 0. The order id and status go to the details screen as
                // strings.
                b.putString("uo_id",""+mList.get(position-1).getUoId());
                b.putString("orderState",""+mList.get(position-1).getOrderStatus());
                UIManager.turnToAct(RepairRecordsActivity.this,RepairOrderDetailsActivity.class,b);
            }
        });

    }

    @Override
    public void setData(List<RepairRecordsBean> data) {
        stopRefresh();
        // No page is sent, so every reply is the whole list and replaces it.
        mList.clear();
        // A null reply leaves the list empty, the same as an empty one.
        if(data != null){
            mList.addAll(data);
        }
        mAdapter.notifyDataSetChanged();
        endRefresh(layout_empty);
    }
}
