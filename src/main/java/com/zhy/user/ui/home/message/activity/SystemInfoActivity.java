/*
 * Paged list of system or order messages, chosen by the int "type" extra. currPage, shared with
 * the ListViewMvpActivity base, picks the page. request asks the presenter for that page with ten
 * rows for the stored user id and type. Results come back to sysMessage, which replaces the list
 * on page 1 and appends on later pages. Deleting a row, opening a row and a new-order-message
 * event all reset to page 1 and reload. The activity registers with EventBus in onCreate and
 * unregisters in onDestroy.
 */
package com.zhy.user.ui.home.message.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zhy.user.R;
import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.framework.base.ListViewMvpActivity;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.framework.widget.TitleBarView;
import com.zhy.user.receiver.MessageEvent;
import com.zhy.user.ui.home.message.adapter.SystemInfoAdapter;
import com.zhy.user.ui.home.message.bean.SysMessageDetailResponse;
import com.zhy.user.ui.home.message.bean.SysMessageResponse;
import com.zhy.user.ui.home.message.presenter.MessagePresenter;
import com.zhy.user.ui.home.message.view.MessageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SystemInfoActivity extends ListViewMvpActivity<MessageView, MessagePresenter> implements MessageView {
    private PullToRefreshListView lvContent;
    private LinearLayout layoutEmpty;
    private SystemInfoAdapter adapter;
    private TitleBarView titlebarView;
    private ListView listView;
    /**
     * Stays 0 when there is no extra, which takes the order-message title branch in initView.
     */
    private int type;
    /**
     * Backing list for the adapter; cleared on a page-1 response and appended to otherwise.
     */
    private List<SysMessageResponse.DataBean> list;
    /**
     * Row index of the last delete or open, restored with setSelection after each reload.
     */
    private int myPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        setContentView(R.layout.act_systeminfo);
        initView();
    }

    @Override
    public void request() {
        // When offline, the progress dialog and the pull-to-refresh spinner are stopped here,
        // because no response will reach sysMessage.
        if (isNetConnected) {
            // The page number is sent as a string, and the page size is fixed at "10".
            getPresenter().sysMessage("" + currPage, "10", SharedPrefHelper.getInstance().getUserId(), type);
        } else {
            dismissProgressDialog();
            showToast("网络异常，请稍后再试");
            lvContent.onRefreshComplete();

        }
    }

    private void initView() {
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            type = bundle.getInt("type");
        }
        titlebarView = (TitleBarView) findViewById(R.id.titlebar_view);
        lvContent = (PullToRefreshListView) findViewById(R.id.lv_content);
        layoutEmpty = (LinearLayout) findViewById(R.id.layout_empty);
        if(type==1){
            titlebarView.setTitleName("系统消息");
        }else{
            titlebarView.setTitleName("订单消息");
        }
        initAdapter();
    }

    private void initAdapter() {
        listView = lvContent.getRefreshableView();
        adapter = new SystemInfoAdapter(this);
        list = new ArrayList<>();
        showProgressDialog();
        initListView(lvContent, list);

        adapter.setDeleteClick(new SystemInfoAdapter.deleteClick() {
            @Override
            public void delete(int position, String messageId) {
                // Remembered so the reloaded list scrolls back to about where the deleted row was.
                myPosition = position;
                getPresenter().deleteSysMessage(messageId);
            }

            @Override
            public void select(int position, String messageId) {
                myPosition = position;
                Bundle bundle = new Bundle();
                bundle.putString("messageId", messageId);
                UIManager.turnToAct(SystemInfoActivity.this, SystemInfoDetActivity.class,bundle);
                // The reload starts right after the detail screen is launched; myPosition set
                // above is applied when the response arrives.
                currPage = 1;
                request();
            }
        });
    }

    @Override
    public MessagePresenter createPresenter() {
        return new MessagePresenter();
    }

    @Override
    public void sysMessage(SysMessageResponse sysMessageResponse) {
        stopRefresh();
        // A page-1 response replaces everything, so any reset drops later pages. For example, with
        // pages 1 and 2 loaded (20 rows), a delete reloads with currPage 1 and the list shrinks to
        // at most 10 rows.
        if(currPage==1){
            list.clear();
        }
        list.addAll(sysMessageResponse.getData());
        adapter.setItemList(list);
        lvContent.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Scrolls back to the last row deleted or opened, after setAdapter, which resets the
        // selection.
        listView.setSelection(myPosition);
        endRefresh(layoutEmpty);
    }

    @Override
    public void sysMessageDetail(SysMessageDetailResponse sysMessageResponse) {
    }

    @Override
    public void deleteSysMessage(BaseResponse sysMessageResponse) {
        // After a deletion the whole list is reloaded from page 1 rather than the row being
        // removed locally.
        currPage = 1;
        request();
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so request and the UI updates that
     * follow run there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {

        switch (event.getCode()) {
            // refresh the message list from the first page
            case MessageEvent.NEW_ORDER_MSG:
                currPage = 1;
                request();
                break;
            // Other event codes are ignored.
            default:
                break;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so a destroyed activity stops receiving events.
        EventBus.getDefault().unregister(this);
    }
}
