/*
 * Shows one list of visitor rows for a type and status passed as arguments through getInstance.
 * onCreateView reads the arguments, wires pull-down refresh and the adapter callbacks, registers
 * on the default EventBus and loads. Accept and cancel go straight to the presenter, while decline
 * goes through DeclineToApplyActivity. Each outcome posts event 103, which every registered tab,
 * this one included, answers by reloading. Registration is undone in onDestroyView, so it follows
 * the view's lifetime.
 */
package com.zhy.user.ui.home.visitor.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zhy.user.R;
import com.zhy.user.framework.base.MvpSimpleFragment;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.framework.widget.dialog.ContentDialog;
import com.zhy.user.receiver.MessageEvent;
import com.zhy.user.ui.home.visitor.activity.DeclineToApplyActivity;
import com.zhy.user.ui.home.visitor.activity.ToApplyDetailsActivity;
import com.zhy.user.ui.home.visitor.activity.VisitorInfoActivity;
import com.zhy.user.ui.home.visitor.adapter.VisitorListAdapter;
import com.zhy.user.ui.home.visitor.bean.VisitorListBean;
import com.zhy.user.ui.home.visitor.presenter.ToApplyListPresenter;
import com.zhy.user.ui.home.visitor.view.ToApplyListView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * One status tab of the visitor lists. type "1": visitors to me (accept / decline), type "2": my
 * own applications (cancel). status "0" all, "1" pending, "2" passed, "3" refused. Every tab
 * reloads on event 103.
 */
public class VisitorListFragment extends MvpSimpleFragment<ToApplyListView, ToApplyListPresenter> implements ToApplyListView {

    /**
     * Matched in onActivityResult; the result code itself is not checked.
     */
    private static final int REQUEST_DECLINE = 1001;

    private String type;
    private String status;
    private PullToRefreshListView lvContent;
    private VisitorListAdapter mAdapter;
    /**
     * Shared with the adapter, so it is only cleared and refilled, never reassigned.
     */
    private List<VisitorListBean> mList = new ArrayList<>();

    /**
     * Arguments go in a Bundle so they survive the system recreating the fragment.
     */
    public static VisitorListFragment getInstance(String type, String status) {
        VisitorListFragment fragment = new VisitorListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public ToApplyListPresenter createPresenter() {
        return new ToApplyListPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_visitor_list, container, false);
        type = getArguments().getString("type");
        status = getArguments().getString("status");
        lvContent = (PullToRefreshListView) view.findViewById(R.id.lv_content);
        // Pull from the top only; requests carry no page, so the pull-up handler below does
        // nothing.
        lvContent.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        lvContent.setEmptyView(view.findViewById(R.id.tv_empty));
        lvContent.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                request();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            }
        });
        mAdapter = new VisitorListAdapter(getActivity(), type, new VisitorListAdapter.OnClickListener() {
            @Override
            public void consent(String vid) {
                // Accepting needs no reason, so it is sent at once without opening a screen.
                getPresenter().visterStatus(vid);
            }

            @Override
            public void decline(String vid) {
                Intent intent = new Intent(getActivity(), DeclineToApplyActivity.class);
                intent.putExtra("vid", vid);
                // Started for a result so onActivityResult can post the reload when the decline
                // screen closes.
                startActivityForResult(intent, REQUEST_DECLINE);
            }

            @Override
            public void cancel(String vid) {
                getPresenter().cancle(vid);
            }

            @Override
            public void toAppDetails(String vid, String ostatus) {
                Bundle bundle = new Bundle();
                bundle.putString("vid", vid);
                // Only the vid goes to the application details; unlike visitorDetails, ostatus is
                // not passed.
                UIManager.turnToAct(getActivity(), ToApplyDetailsActivity.class, bundle);
            }

            @Override
            public void visitorDetails(String vid, String ostatus) {
                Bundle bundle = new Bundle();
                bundle.putString("vid", vid);
                bundle.putString("ostatus", ostatus);
                UIManager.turnToAct(getActivity(), VisitorInfoActivity.class, bundle);
            }
        });
        mAdapter.setItemList(mList);
        lvContent.setAdapter(mAdapter);
        // Registered before the first load and unregistered in onDestroyView. EventBus throws if
        // the same object registers twice, so this pairing must be kept.
        EventBus.getDefault().register(this);
        request();
        return view;
    }

    /**
     * Type "1" asks for visitors to this user filtered by status, with the third argument null;
     * any other type asks for this user's own applications. The user id is read from
     * SharedPrefHelper on each call.
     */
    private void request() {
        String userId = SharedPrefHelper.getInstance().getUserId();
        if ("1".equals(type)) {
            getPresenter().visters(userId, status, null);
        } else {
            getPresenter().ovisters(userId, status);
        }
    }

    @Override
    public void setDate(List<VisitorListBean> visitor) {
        // Replaces rather than appends: a null list empties the tab, and the empty view set in
        // onCreateView then shows.
        mList.clear();
        if (visitor != null) {
            mList.addAll(visitor);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * As on the search screen: every tab reloads, then the visit time can be set at once.
     */
    @Override
    public void consent(final String vid) {
        EventBus.getDefault().post(new MessageEvent(103));
        new ContentDialog(getActivity(), "是否去设置访问时间?", new ContentDialog.MyCallBack() {
            @Override
            public void onCommit() {
                Bundle bundle = new Bundle();
                bundle.putString("vid", vid);
                // "2", the passed state, is sent because the visitor was just accepted, rather
                // than the row's old "1".
                bundle.putString("ostatus", "2");
                UIManager.turnToAct(getActivity(), VisitorInfoActivity.class, bundle);
            }
        }).show();
    }

    @Override
    public void cancel(String vid) {
        showToast("已取消申请");
        // Reload every tab, this one included, after the cancel.
        EventBus.getDefault().post(new MessageEvent(103));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked, so backing out of the decline screen also reloads.
        if (requestCode == REQUEST_DECLINE) {
            EventBus.getDefault().post(new MessageEvent(103));
        }
    }

    @Override
    public void dismissProgressDialog() {
        // Whatever closes the progress dialog also ends the pull-to-refresh spinner. lvContent is
        // null until onCreateView sets it.
        super.dismissProgressDialog();
        if (lvContent != null) {
            lvContent.onRefreshComplete();
        }
    }

    /**
     * MAIN thread mode delivers on the UI thread, where the list and presenter calls run; codes
     * other than 103 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        if (event.getCode() == 103) {
            request();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
