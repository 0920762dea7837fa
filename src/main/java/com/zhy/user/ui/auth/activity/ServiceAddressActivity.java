/*
 * Shows the user's service addresses in a pull-to-refresh list and lets one be picked. request()
 * loads the list from the presenter for the stored user id, and queryAddressList refills the
 * shared list in place. When the type extra is "0", a tap sends the choice to the server through
 * updateAddress, whose callback broadcasts EVENT_ADD_SERVICEADDRESS_SUCCESS and closes the page.
 * Any other type returns the tapped bean to the caller as a result. The activity also listens on
 * EventBus for that same event and reloads the list when it arrives, such as after an address is
 * added.
 */
package com.zhy.user.ui.auth.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zhy.user.R;
import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.framework.base.ListViewMvpActivity;
import com.zhy.user.framework.contant.Constants;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.receiver.MessageEvent;
import com.zhy.user.ui.auth.adapter.ServiceAddressAdapter;
import com.zhy.user.ui.auth.bean.AddressEntityBean;
import com.zhy.user.ui.auth.bean.AddressEntityResponse;
import com.zhy.user.ui.auth.presenter.AddressListPresenter;
import com.zhy.user.ui.auth.view.AddressListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ServiceAddressActivity extends ListViewMvpActivity<AddressListView, AddressListPresenter> implements AddressListView, View.OnClickListener {
    private PullToRefreshListView lv_content;
    private ServiceAddressAdapter adapter;
    /**
     * The same list instance is given to the adapter and to initListView, so after initView it
     * must be changed in place and never reassigned.
     */
    private List<AddressEntityBean> list = new ArrayList<>();
    private LinearLayout layout_empty;
    public String type;
    private Button add_btn;
    /**
     * Starts as the bean passed in the extras and is replaced by whichever row is tapped.
     */
    public AddressEntityBean selectBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_service_address);
        EventBus.getDefault().register(this);
        initView();
    }

    @Override
    public void request() {
        // Without a network the progress dialog opened in initView is closed and the
        // pull-to-refresh state is ended, so the list is not left spinning.
        if (isNetConnected) {
            getPresenter().queryAddressList(SharedPrefHelper.getInstance().getUserId());
        } else {
            dismissProgressDialog();
            showToast("网络异常，请稍后再试");
            stopRefresh();
        }
    }

    private void initView() {
        //得到Bundle
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getString("type");
            selectBean = (AddressEntityBean) bundle.getSerializable("bean");
        }
        add_btn = (Button) findViewById(R.id.add_btn);
        lv_content = (PullToRefreshListView) findViewById(R.id.lv_content);
        lv_content.setOnClickListener(this);
        layout_empty = (LinearLayout) findViewById(R.id.layout_empty);
        layout_empty.setOnClickListener(this);
        add_btn.setOnClickListener(this);
        adapter = new ServiceAddressAdapter(this);
        // Replaces the field initializer's list before any component holds it; from here on this
        // is the one list the adapter shows.
        list = new ArrayList<>();
        adapter.setItemList(list);
        lv_content.setAdapter(adapter);
        showProgressDialog();
        initListView(lv_content, list);
        adapter.notifyDataSetChanged();
        lv_content.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // the list view has a header row, so positions start at 1
                selectBean = list.get(position - 1);
                adapter.notifyDataSetChanged();
                // type comes from the launching extras; only the string "0" takes the server
                // update path, and any other value returns the pick through setResult with
                // CHOOSE_SERVICE_ADDRESS.
                if (type.equals("0")) {//地址管理进来，可以改动
                    getPresenter().updateAddress(selectBean.getUaId(), SharedPrefHelper.getInstance().getUserId());
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", selectBean);
                    Intent mIntent = new Intent();
                    mIntent.putExtras(bundle);
                    setResult(Constants.CHOOSE_SERVICE_ADDRESS, mIntent);
                    finish();
                }

            }
        });
    }

    @Override
    public void queryAddressList(AddressEntityResponse response) {
        stopRefresh();
        // Calling clear then addAll keeps the adapter's reference valid; each reply replaces all
        // rows rather than appending a page.
        list.clear();
        list.addAll(response.getAddressEntity());
        adapter.notifyDataSetChanged();
        // Passes the empty-state layout to the base class only after the rows are in place.
        endRefresh(layout_empty);
    }

    @Override
    public AddressListPresenter createPresenter() {
        return new AddressListPresenter();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_btn://新增服务地址
                // Opens the add form with type "0" and blank detail address, service address, user
                // name, user phone and uaId values.
                Bundle bundle = new Bundle();
                bundle.putString("type", "0");
                bundle.putString("detailAddress", "");
                bundle.putString("serviceAddress", "");
                bundle.putString("userName", "");
                bundle.putString("userPhone", "");
                bundle.putString("uaId", "");
                UIManager.turnToAct(ServiceAddressActivity.this, AddServiceAddressActivity.class, bundle);
                break;
        }
    }

    @Override
    public void address(BaseResponse response) {

    }

    @Override
    public void addressUpdate(BaseResponse response) {

    }

    @Override
    public void delect(BaseResponse response) {

    }

    @Override
    public void updateAddress(BaseResponse response) {
        // Broadcasts the address change before closing, so other subscribers, including this
        // class's own handler, can reload.
        EventBus.getDefault().post(new MessageEvent<>(Constants.EVENT_ADD_SERVICEADDRESS_SUCCESS));
        finish();
    }

    /**
     * Reloads the list on the main thread whenever an address change is announced; other event
     * codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        switch (event.getCode()) {
            case Constants.EVENT_ADD_SERVICEADDRESS_SUCCESS://地址界面更新
                request();
                break;

            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the subscriber added in onCreate so the bus stops delivering events to a
        // destroyed page.
        EventBus.getDefault().unregister(this);
    }
}
