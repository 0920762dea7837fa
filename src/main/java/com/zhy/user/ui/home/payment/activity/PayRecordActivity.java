/*
 * Lists the user's payment records in a pull-to-refresh list. The base class drives loading
 * through request() and paging through currPage. The presenter answers through payment(), which
 * writes into the same list instance the adapter holds, so notifyDataSetChanged is enough to
 * redraw it.
 */
package com.zhy.user.ui.home.payment.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zhy.user.R;
import com.zhy.user.framework.base.ListViewMvpActivity;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.framework.widget.TitleBarView;
import com.zhy.user.ui.home.market.view.PaymentView;
import com.zhy.user.ui.home.payment.adapter.PaymentRecordAdapter;
import com.zhy.user.ui.home.payment.bean.PaymentRecordResponse;
import com.zhy.user.ui.home.payment.presenter.PaymentPresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PayRecordActivity extends ListViewMvpActivity<PaymentView, PaymentPresenter> implements PaymentView {

    private TitleBarView titlebar_view;
    private PullToRefreshListView lv_content;
    private LinearLayout layout_empty;
    private PaymentRecordAdapter adapter;
    /**
     * Shared by reference with the adapter and with initListView, so it must only be replaced
     * together with them.
     */
    private List<PaymentRecordResponse.PaymentListBean> list;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_home_paymant_record);
        initView();
    }
    @Override
    public PaymentPresenter createPresenter() {
        return new PaymentPresenter();
    }

    private void initView() {
        titlebar_view = (TitleBarView) findViewById(R.id.titlebar_view);
        lv_content = (PullToRefreshListView) findViewById(R.id.lv_content);
        layout_empty = (LinearLayout) findViewById(R.id.layout_empty);
        initListData();

    }

    public void initListData(){
        list = new ArrayList<>();
        adapter = new PaymentRecordAdapter(PayRecordActivity.this);
        adapter.setItemList(list);
        lv_content.setAdapter(adapter);
        initListView(lv_content,list);
    }
    @Override
    public void request() {
        // isNetConnected comes from the base class. When offline, the progress dialog and refresh
        // indicator are closed here because no response will reach payment().
        if (isNetConnected) {
            getPresenter().payment(SharedPrefHelper.getInstance().getUserId());
        } else {
            dismissProgressDialog();
            showToast("网络异常，请稍后再试");
            lv_content.onRefreshComplete();
        }
    }

    @Override
    public void payment(List<PaymentRecordResponse.PaymentListBean> myList) {
        stopRefresh();
        // Page 1 replaces the contents, and later pages append to them.
        if (currPage == 1) {
            list.clear();
        }

        // Reverses the received batch in place before it is added. A page of [A, B, C] therefore
        // shows as C, B, A, and page 2 is appended after it, also reversed.
        Collections.reverse(myList);
        if (myList.size() >= 0) {
            list.addAll(myList);
            adapter.notifyDataSetChanged();
        }

        endRefresh(layout_empty);
    }
}
