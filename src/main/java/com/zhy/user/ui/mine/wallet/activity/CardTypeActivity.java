/*
 * Shows a paged list of bank-card types and returns the user's pick to the caller. The list is
 * loaded through BankCardListPresenter.cardType, ten per page. The starting choice comes from the
 * "bean" extra, and each item tap replaces it. The confirm button sends bean back under "bean"
 * with RESULT_OK; if bean is null it shows a toast instead. Of the BankCardListView callbacks,
 * only cardType fills the list.
 */
package com.zhy.user.ui.mine.wallet.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zhy.user.R;
import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.framework.base.ListViewMvpActivity;
import com.zhy.user.ui.mine.wallet.adapter.BackCardTypeAdapter;
import com.zhy.user.ui.mine.wallet.bean.BankCardListResponse;
import com.zhy.user.ui.mine.wallet.bean.CardTypeBean;
import com.zhy.user.ui.mine.wallet.bean.CardTypeResponse;
import com.zhy.user.ui.mine.wallet.bean.EnchashmentListResponse;
import com.zhy.user.ui.mine.wallet.bean.EnchashmentResponse;
import com.zhy.user.ui.mine.wallet.presenter.BankCardListPresenter;
import com.zhy.user.ui.mine.wallet.view.BankCardListView;

import java.util.ArrayList;
import java.util.List;

public class CardTypeActivity extends ListViewMvpActivity<BankCardListView, BankCardListPresenter>
        implements BankCardListView, View.OnClickListener {

    private PullToRefreshListView lv_content;
    private LinearLayout layout_empty;
    private List<CardTypeBean> list;
    private BackCardTypeAdapter adapter;
    private Button bt_confirm;
    /**
     * Replaced in initView by the "bean" extra, which is null when the caller had no previous
     * choice.
     */
    public CardTypeBean bean = new CardTypeBean();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_home_wallet_cardtype);
        initView();
    }

    @Override
    public BankCardListPresenter createPresenter() {
        return new BankCardListPresenter();
    }

    @Override
    public void request() {
        if (isNetConnected) {
            getPresenter().cardType(currPage + "", "10");
        } else {
            dismissProgressDialog();
            showToast("网络异常，请稍后再试");
            lv_content.onRefreshComplete();
        }
    }

    private void initView() {
        bean = (CardTypeBean) getIntent().getSerializableExtra("bean");
        lv_content = (PullToRefreshListView) findViewById(R.id.lv_content);
        layout_empty = (LinearLayout) findViewById(R.id.layout_empty);

        bt_confirm = (Button) findViewById(R.id.bt_confirm);
        bt_confirm.setOnClickListener(this);

        adapter = new BackCardTypeAdapter(this);
        list = new ArrayList<>();
        adapter.setItemList(list);
        lv_content.setAdapter(adapter);
        showProgressDialog();
        initListView(lv_content, list);

        adapter.setOnItemClickListerner(new BackCardTypeAdapter.OnItemClickListerner() {
            @Override
            public void click(int pos, boolean isCheck) {
                bean = list.get(pos);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_confirm:
                if (bean == null) {
                    showToast("请先选择银行卡类型");
                    return;
                }
                Bundle b = new Bundle();
                b.putSerializable("bean", bean);
                Intent i = new Intent();
                i.putExtras(b);
                setResult(RESULT_OK, i);
                finish();
                break;
        }
    }

    @Override
    public void bankCardList(BankCardListResponse response) {

    }

    @Override
    public void cardType(CardTypeResponse response) {
        stopRefresh();
        if (currPage == 1) {
            list.clear();
        }
        list.addAll(response.getData());
        adapter.notifyDataSetChanged();
        endRefresh(layout_empty);
    }

    @Override
    public void addBankCard(BaseResponse response) {

    }

    @Override
    public void enchashment(EnchashmentResponse response) {

    }

    @Override
    public void enchashmentList(EnchashmentListResponse response) {

    }

    @Override
    public void deleteBankCard(BaseResponse response) {

    }

}
