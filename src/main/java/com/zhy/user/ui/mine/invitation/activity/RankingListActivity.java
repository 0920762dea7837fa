/*
 * Shows the invitation ranking as a single unpaged list. The request goes out once from initView,
 * and the presenter calls back rank() with the result. Of the three view callbacks, only rank does
 * any work here.
 */
package com.zhy.user.ui.mine.invitation.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zhy.user.R;
import com.zhy.user.framework.base.MvpSimpleActivity;
import com.zhy.user.ui.mine.invitation.adapter.RankingListAdapter;
import com.zhy.user.ui.mine.invitation.bean.MyResponse;
import com.zhy.user.ui.mine.invitation.bean.MylistResponse;
import com.zhy.user.ui.mine.invitation.bean.RankResponse;
import com.zhy.user.ui.mine.invitation.presenter.InvitatioPresenter;
import com.zhy.user.ui.mine.invitation.view.InvitatioView;

public class RankingListActivity extends MvpSimpleActivity<InvitatioView,InvitatioPresenter>  implements InvitatioView{

    private PullToRefreshListView lv_content;
    private LinearLayout layout_empty;
    RankingListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rankinglist);
        initView();
    }

    @Override
    public InvitatioPresenter createPresenter() {
        return new InvitatioPresenter();
    }

    private void initView() {

        lv_content = (PullToRefreshListView)findViewById(R.id.lv_content);
        layout_empty = (LinearLayout)findViewById(R.id.layout_empty);
        adapter = new RankingListAdapter(this);
        // Ranking is fetched only here, during creation. Offline, the dialog is closed and the
        // pull refresh is ended, with no request sent.
        if(isNetConnected){
            getPresenter().rank();
        }else{
            dismissProgressDialog();
            showToast("网络异常，请稍后再试");
            lv_content.onRefreshComplete();
        }
    }

    @Override
    public void rank(RankResponse mResponse) {
        adapter.setItemList(mResponse.getData());
        // The adapter is attached only once data arrives, so the list has no adapter until the
        // first successful response. Each response replaces the adapter's items.
        lv_content.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void mylist(MylistResponse mResponse) {

    }

    @Override
    public void my(MyResponse mResponse) {

    }
}
