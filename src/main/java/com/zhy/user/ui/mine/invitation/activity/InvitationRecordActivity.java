/*
 * Displays the user's invitation records as a paged pull-to-refresh list. request() asks
 * InvitatioPresenter for one page of ten records, using the inherited currPage and the stored user
 * id. The presenter then calls back mylist(), which merges the rows into the list the adapter
 * shares. Of the three view callbacks, only mylist does any work here.
 */
package com.zhy.user.ui.mine.invitation.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zhy.user.R;
import com.zhy.user.framework.base.ListViewMvpActivity;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.ui.mine.invitation.adapter.InvitationRecordAdapter;
import com.zhy.user.ui.mine.invitation.bean.MyResponse;
import com.zhy.user.ui.mine.invitation.bean.MylistResponse;
import com.zhy.user.ui.mine.invitation.bean.RankResponse;
import com.zhy.user.ui.mine.invitation.presenter.InvitatioPresenter;
import com.zhy.user.ui.mine.invitation.view.InvitatioView;

import java.util.ArrayList;
import java.util.List;

public class InvitationRecordActivity extends ListViewMvpActivity<InvitatioView,InvitatioPresenter> implements InvitatioView{

    private PullToRefreshListView lv_content;
    private LinearLayout layout_empty;
    InvitationRecordAdapter adapter;
    /**
     * Shared by reference with the adapter and initListView, and changed in place, so the adapter
     * shows new rows after notifyDataSetChanged.
     */
    List<MylistResponse.ListBean> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_invitation_record);
        initView();
    }

    @Override
    public void request() {
        if(isNetConnected){
            // Page size is fixed at ten, and currPage and the limit are sent as strings. For
            // example, the first page sends "1" and "10".
            getPresenter().mylist(currPage+"","10", SharedPrefHelper.getInstance().getUserId());
        }else{
            // Offline: close the progress dialog opened in initView and end any pull-refresh
            // animation so the list is not left spinning.
            dismissProgressDialog();
            showToast("网络异常，请稍后再试");
            lv_content.onRefreshComplete();
        }
    }

    @Override
    public InvitatioPresenter createPresenter() {
        return new InvitatioPresenter();
    }

    private void initView() {

        lv_content = (PullToRefreshListView)findViewById(R.id.lv_content);
        layout_empty = (LinearLayout)findViewById(R.id.layout_empty);
        adapter = new InvitationRecordAdapter(this);
        list = new ArrayList<>();
        adapter.setItemList(list);
        lv_content.setAdapter(adapter);
        showProgressDialog();
        initListView(lv_content, list);
    }

    @Override
    public void rank(RankResponse mResponse) {

    }

    @Override
    public void mylist(MylistResponse mResponse) {
        stopRefresh();
        // Page 1 means a fresh load or refresh, so old rows are cleared; later pages append. For
        // example, currPage 2 returning ten rows gives twenty in the list.
        if (currPage == 1) {
            list.clear();
        }
        list.addAll(mResponse.getList());
        adapter.notifyDataSetChanged();
        endRefresh(layout_empty);
    }

    @Override
    public void my(MyResponse mResponse) {

    }
}
