/*
 * Shows the door-visitor screen: a short list of visit requests plus entries for the intercom,
 * applying for a visit and the full list. On creation it registers with EventBus, inflates the
 * layout, builds an empty list adapter and asks the presenter for the user's visitor records. The
 * presenter answers through setDate, which refills the shared mList and refreshes the adapter.
 * Approving a row calls the presenter's visterStatus, whose success comes back through consent,
 * which reloads the list and offers a dialog. Returning from the decline screen, or receiving an
 * EventBus decline event or code 103, reloads the list. The EventBus registration in onCreate is
 * paired with the unregistration in onDestroy.
 */
package com.zhy.user.ui.home.visitor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.zhy.user.R;
import com.zhy.user.framework.base.MvpSimpleActivity;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.framework.widget.NoSlidingListView;
import com.zhy.user.framework.widget.dialog.ContentDialog;
import com.zhy.user.receiver.MessageEvent;
import com.zhy.user.ui.home.visitor.activity.DeclineToApplyActivity;
import com.zhy.user.ui.home.visitor.activity.TalkbackActivity;
import com.zhy.user.ui.home.visitor.activity.ToApplyDetailsActivity;
import com.zhy.user.ui.home.visitor.activity.ToApplyVisitActivity;
import com.zhy.user.ui.home.visitor.activity.VisitorInfoActivity;
import com.zhy.user.ui.home.visitor.activity.VisitorListActivity;
import com.zhy.user.ui.home.visitor.adapter.VisitorListAdapter;
import com.zhy.user.ui.home.visitor.bean.VisitorListBean;
import com.zhy.user.ui.home.visitor.presenter.ToApplyListPresenter;
import com.zhy.user.ui.home.visitor.view.ToApplyListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 上门访客
 */
public class DoorServiceActivity extends MvpSimpleActivity<ToApplyListView, ToApplyListPresenter> implements ToApplyListView, View.OnClickListener {

    private LinearLayout llBack;
    private LinearLayout llTalkback;
    private LinearLayout llApplyfor;
    private LinearLayout llMore;
    private NoSlidingListView lvContent;
    private VisitorListAdapter mAdapter;
    private List<VisitorListBean> mList;

    /**
     * Request code for the decline screen; onActivityResult compares against it to decide whether
     * to reload.
     */
    private int REQUEST_DECLINE = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // barColor is assigned before super.onCreate so the value is already in place while the
        // base class's onCreate runs.
        barColor = R.color.title_color_assist;
        super.onCreate(savedInstanceState);
        // Without this registration onMessage would never receive events; it must stay paired with
        // the unregister in onDestroy.
        EventBus.getDefault().register(this);
        setContentView(R.layout.act_door_service);
        initView();
    }

    @Override
    public ToApplyListPresenter createPresenter() {
        return new ToApplyListPresenter();
    }

    private void initView() {
        llBack = (LinearLayout) findViewById(R.id.ll_back);
        llBack.setOnClickListener(this);
        llTalkback = (LinearLayout) findViewById(R.id.ll_talkback);
        llTalkback.setOnClickListener(this);
        llApplyfor = (LinearLayout) findViewById(R.id.ll_applyfor);
        llApplyfor.setOnClickListener(this);
        llMore = (LinearLayout) findViewById(R.id.ll_more);
        llMore.setOnClickListener(this);
        lvContent = (NoSlidingListView) findViewById(R.id.lv_content);
        setAdapter();

        // The progress dialog is shown before the first load request is sent.
        showProgressDialog();
        getData();
    }

    /**
     * Every reload goes through here; the presenter receives the user id stored in
     * SharedPrefHelper and delivers its result to setDate.
     */
    public void getData() {
        getPresenter().visters(SharedPrefHelper.getInstance().getUserId(), "0", null);
    }

    /**
     * Events are delivered on the main thread. A null event and any code other than
     * VISITOR_DECLINE or 103 are ignored; both handled codes trigger the same reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEvent event) {
        if (event != null) {
            if (event != null && event.getCode() == MessageEvent.VISITOR_DECLINE) {
                getData();
            } else if (event != null && event.getCode() == 103) {
                getData();
            }
        }
    }

    public void setAdapter() {
        // This list instance is handed to the adapter below, and setDate only clears and refills
        // it, so the adapter keeps seeing the same list; replacing it with a new list would leave
        // the adapter showing the old one.
        mList = new ArrayList<>();
        mAdapter = new VisitorListAdapter(this, "1", new VisitorListAdapter.OnClickListener() {
            @Override
            public void consent(String vid) {
                //同意
                getPresenter().visterStatus(vid);
            }

            @Override
            public void decline(String vid) {
                //拒绝
                Bundle bundle = new Bundle();
                bundle.putString("vid", vid);
                // Opened for a result so that onActivityResult can reload the list when the
                // decline screen closes.
                UIManager.turnToActForresult(DoorServiceActivity.this, DeclineToApplyActivity.class, REQUEST_DECLINE, bundle);
            }

            @Override
            public void cancel(String vid) {
                //取消申请
            }

            @Override
            public void toAppDetails(String vid, String ostatus) {
                //申请详情
                Bundle bundle = new Bundle();
                bundle.putString("vid", vid);
                UIManager.turnToAct(DoorServiceActivity.this, ToApplyDetailsActivity.class, bundle);
            }

            @Override
            public void visitorDetails(String vid, String ostatus) {
                //访客详情
                Bundle bundle = new Bundle();
                bundle.putString("vid", vid);
                // Unlike the application details screen, the visitor details screen also receives
                // the row's ostatus.
                bundle.putString("ostatus", ostatus);
                UIManager.turnToAct(DoorServiceActivity.this, VisitorInfoActivity.class, bundle);
            }
        });
        mAdapter.setItemList(mList);
        lvContent.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_talkback:
                //对讲
                UIManager.turnToAct(this, TalkbackActivity.class);
                break;
            case R.id.ll_applyfor:
                //申请来访
                UIManager.turnToAct(this, ToApplyVisitActivity.class);
                break;
            case R.id.ll_more:
                //更多
                UIManager.turnToAct(this, VisitorListActivity.class);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked, so the list is reloaded even when the decline screen was
        // simply backed out of.
        if (requestCode == REQUEST_DECLINE) {
            getData();
        }
    }


    // 只显示前5条
    @Override
    public void setDate(List<VisitorListBean> list) {
        // Copies at most five records: with 8 records subList(0, 5) adds items 0 to 4, with 3
        // records all 3 are added, and with null the list stays empty.
        mList.clear();
        if (list != null) {
            if (list.size() > 5) {
                mList.addAll(list.subList(0, 5));
            } else {
                mList.addAll(list);
            }
        }
        // Notifies even when the list ended up empty, so rows from an earlier load are cleared
        // from the screen.
        mAdapter.notifyDataSetChanged();
    }

    //人工审批成功
    @Override
    public void consent(final String vid) {
        // Reloads first so the approved request shows its new state, then asks whether to go on to
        // set the visit time; confirming opens the visitor details screen for that vid with
        // ostatus "2".
        getData();
        ContentDialog contentDialog = new ContentDialog(this, "是否去设置访问时间?", new ContentDialog.MyCallBack() {
            @Override
            public void onCommit() {
                Bundle bundle = new Bundle();
                bundle.putString("vid", vid);
                bundle.putString("ostatus", "2");
                UIManager.turnToAct(DoorServiceActivity.this, VisitorInfoActivity.class, bundle);
            }
        });
        contentDialog.show();
    }

    @Override
    public void cancel(String vid) {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops EventBus from delivering events to this activity after it has
        // been destroyed.
        EventBus.getDefault().unregister(this);
    }
}
