/*
 * Shows the current user's posts in one tribune in a pull-to-refresh XListView and lets the user
 * mark posts and delete them, all through MyDynamicPresenter. The tribune id arrives in the
 * key_tribune_id extra, and request sends the user id, that id and the page counter currPos. The
 * presenter answers through setDate, or through delSucc after a deletion. The title bar's right
 * button switches between an edit mode, where rows can be checked, and a delete step that sends
 * every checked post in one call.
 */
package com.zhy.user.ui.circle.activity;

import android.os.Bundle;
import android.view.View;

import com.zhy.user.R;
import com.zhy.user.framework.base.MvpSimpleActivity;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.framework.widget.TitleBarView;
import com.zhy.user.framework.widget.xlistview.XListView;
import com.zhy.user.receiver.MessageEvent;
import com.zhy.user.ui.circle.adapter.MyDynamicAdapter;
import com.zhy.user.ui.circle.bean.DynamicBean;
import com.zhy.user.ui.circle.bean.MyDynamicResponse;
import com.zhy.user.ui.circle.presenter.MyDynamicPresenter;
import com.zhy.user.ui.circle.view.MyDynamicView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyDynamicActivity extends MvpSimpleActivity<MyDynamicView, MyDynamicPresenter> implements MyDynamicView, XListView.IXListViewListener {

    private TitleBarView titlebarView;
    private XListView lvContent;

    private String trId;
    /**
     * One-based page number for the next request; refresh and a successful deletion reset it to 1.
     */
    private int currPos = 1;

    private List<DynamicBean> mList;
    private MyDynamicAdapter mAdapter;
    /**
     * True while posts can be checked; the right button's label names the action its next tap
     * performs.
     */
    private boolean isEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_tribune_dynamic);
        initView();
    }

    protected void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            trId = bundle.getString("key_tribune_id");
        }

        titlebarView = (TitleBarView) findViewById(R.id.titlebar_view);
        lvContent = (XListView) findViewById(R.id.lv_content);
        // Load-more stays off until setDate has at least one post to show.
        lvContent.setPullLoadEnable(false);
        lvContent.setPullRefreshEnable(true);
        lvContent.setXListViewListener(this);
        titlebarView.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // Leaving edit mode is the delete action: the label returns to 编辑 (edit), the rows
               // are redrawn without edit mode, and then the checked posts are sent for deletion.
               if (isEdit){
                   isEdit = false;
                   titlebarView.setRightText("编辑");
                   mAdapter.setEdit(isEdit);
                   mAdapter.notifyDataSetChanged();
                   delete();
               }else {
                   // Entering edit mode relabels the button 删除 (delete) and redraws the rows so
                   // they can be checked.
                   isEdit = true;
                   titlebarView.setRightText("删除");
                   mAdapter.setEdit(isEdit);
                   mAdapter.notifyDataSetChanged();
                  }
            }
        });
        // The list and adapter must exist before the first request, since setDate writes into
        // mList.
        initListData();
        showProgressDialog();
        request();
    }

    @Override
    public MyDynamicPresenter createPresenter() {
        return new MyDynamicPresenter();
    }

    /**
     * Joins the trpId of every checked post with commas and no trailing comma, so checked posts
     * with ids 7 and 9 give "7,9". With nothing checked, no request is made.
     */
    private void delete() {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i <mList.size(); i++) {
            if (mList.get(i).isCheck()){
                if (sb.length()==0){
                    sb.append(mList.get(i).getTrpId());
                }else{
                    sb.append("," +mList.get(i).getTrpId());
                }
            }
        }
        if (sb.length()!=0){
            getPresenter().deleteMypost(SharedPrefHelper.getInstance().getUserId(),sb.toString());
        }
    }

    private void initListData() {
        mList = new ArrayList<>();
        // The adapter reports a row tap by its position; the tap flips that post's check flag and
        // redraws the list.
        mAdapter = new MyDynamicAdapter(this, new MyDynamicAdapter.OnCallback() {
            @Override
            public void cb(int pos) {
                boolean bln = mList.get(pos).isCheck();
                mList.get(pos).setCheck(!bln);
                mAdapter.notifyDataSetChanged();
            }
        });
        mAdapter.setItemList(mList);
        lvContent.setAdapter(mAdapter);
    }

    /**
     * When offline, the request is skipped: the progress dialog is dismissed, a "network error,
     * please try again later" toast is shown, and lvContent.stop() is called, as setDate does on a
     * reply.
     */
    public void request() {
        if (isNetConnected) {
            getPresenter().mypost(SharedPrefHelper.getInstance().getUserId(), trId, currPos);
        } else {
            dismissProgressDialog();
            showToast("网络异常，请稍后再试");
            lvContent.stop();
        }
    }

    @Override
    public void onRefresh() {
        currPos = 1;
        request();
    }

    @Override
    public void onLoadMore() {
        // The page advances only when online, so an offline attempt does not skip a page; request
        // then reports the failure.
        if (isNetConnected) {
            currPos += 1;
        }
        request();
    }

    @Override
    public void setDate(MyDynamicResponse.DataBean date) {
        // A null reply still stops the list but leaves the data unchanged.
        lvContent.stop();
        if (date != null) {
            // Page 1 replaces the list. A later page with no items appends nothing, yet load-more
            // stays enabled as long as mList holds any post.
            if (currPos == 1) {
                mList.clear();
            }
            if (date.getList() != null && date.getList().size() > 0) {
                mList.addAll(date.getList());
            }
            if (mList.size() > 0) {
                lvContent.setPullLoadEnable(true);
            } else {
                lvContent.setPullLoadEnable(false);
            }
            mAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void delSucc() {
        // Reloads from page 1 after posting MessageEvent 112 on the default EventBus for other
        // subscribers.
        currPos = 1;
        EventBus.getDefault().post(new MessageEvent<>(112));
        showToast("删除成功");
        request();
    }


}
