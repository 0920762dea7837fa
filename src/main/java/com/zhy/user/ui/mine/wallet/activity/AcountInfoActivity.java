/*
 * Lists the user's bank cards in a pull-to-refresh list, ten per page, and lets the user delete a
 * card or go on to add one. The "type" extra picks the mode. When it is "1", tapping a card
 * returns its type, number and type name to the caller with RESULT_OK and closes the screen; any
 * other value makes taps do nothing. The list is reloaded from page 1 after a delete and when an
 * ADDBANKCARD_SUCCESS event arrives on EventBus.
 */
package com.zhy.user.ui.mine.wallet.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zhy.user.R;
import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.framework.base.ListViewMvpActivity;
import com.zhy.user.framework.contant.Constants;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.receiver.MessageEvent;
import com.zhy.user.ui.mine.wallet.adapter.BackCardAdapter;
import com.zhy.user.ui.mine.wallet.bean.BankCardListResponse;
import com.zhy.user.ui.mine.wallet.bean.CardTypeResponse;
import com.zhy.user.ui.mine.wallet.bean.EnchashmentListResponse;
import com.zhy.user.ui.mine.wallet.bean.EnchashmentResponse;
import com.zhy.user.ui.mine.wallet.presenter.BankCardListPresenter;
import com.zhy.user.ui.mine.wallet.view.BankCardListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AcountInfoActivity extends ListViewMvpActivity<BankCardListView, BankCardListPresenter>
        implements BankCardListView, View.OnClickListener {

    private PullToRefreshListView lv_content;
    private LinearLayout layout_empty;
    /**
     * One list instance is shared by the adapter and initListView, so changes to it appear after
     * notifyDataSetChanged.
     */
    private List<BankCardListResponse.DataBean> list;
    private BackCardAdapter adapter;
    String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_home_wallet_acountinfo);
        EventBus.getDefault().register(this);
        initView();
    }

    /**
     * Asks for page currPage with a page size of "10" for the stored user. When offline it
     * dismisses the dialog and ends the pull animation itself, because no response will arrive to
     * do so.
     */
    @Override
    public void request() {
        if (isNetConnected) {
            getPresenter().bankCardList(currPage + "", "10", SharedPrefHelper.getInstance().getUserId());
        } else {
            dismissProgressDialog();
            showToast("网络异常，请稍后再试");
            lv_content.onRefreshComplete();
        }
    }

    @Override
    public BankCardListPresenter createPresenter() {
        return new BankCardListPresenter();
    }

    private void initView() {
        // Read before any click can happen; the item-click handler compares it against "1".
        type = getIntent().getStringExtra("type");

        lv_content = (PullToRefreshListView) findViewById(R.id.lv_content);
        layout_empty = (LinearLayout) findViewById(R.id.layout_empty);

        adapter = new BackCardAdapter(this);
        list = new ArrayList<>();
        adapter.setList(list);
        lv_content.setAdapter(adapter);
        showProgressDialog();
        initListView(lv_content, list);

        adapter.setOnItemClickListerner(new BackCardAdapter.OnItemClickListerner() {
            @Override
            public void click(int pos) {
                if (type.equals("1")) {
                    Bundle bundle = new Bundle();
                    // The key "carcBank" carries the card type; the caller must read it under that
                    // exact spelling.
                    bundle.putString("carcBank", list.get(pos).getCardType());
                    bundle.putString("cardNum", list.get(pos).getCardNum());
                    bundle.putString("typeName", list.get(pos).getTypeName());
                    Intent intent = new Intent();
                    intent.putExtras(bundle);
                    AcountInfoActivity.this.setResult(RESULT_OK, intent);
                    AcountInfoActivity.this.finish();
                }
            }

            @Override
            public void addCard() {
                //添加银行卡
                UIManager.turnToAct(AcountInfoActivity.this, AddBackCardActivity.class);
            }
        });

        adapter.setDeleteClick(new BackCardAdapter.deleteClick() {
            @Override
            public void delete(int position, String bankId) {
                // Only the bank id is sent; the list refresh happens in the deleteBankCard
                // callback.
                getPresenter().deleteBankCard(bankId);
            }

            @Override
            public void select(int position) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    public void bankCardList(BankCardListResponse response) {
        stopRefresh();
        if (currPage == 1) {
            list.clear();
        }
        list.addAll(response.getData());
        adapter.notifyDataSetChanged();
        endRefresh(layout_empty);
    }

    @Override
    public void cardType(CardTypeResponse response) {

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
        // After a delete, the list is reloaded from page 1 so the removed card leaves the list.
        currPage = 1;
        getPresenter().bankCardList(currPage + "", "10", SharedPrefHelper.getInstance().getUserId());
    }

    /**
     * Fired when a card is added further along the add flow; resetting currPage to 1 makes
     * bankCardList clear and reload the list, so the new card appears.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        switch (event.getCode()) {
            case Constants.ADDBANKCARD_SUCCESS:
                currPage = 1;
                getPresenter().bankCardList(currPage + "", "10", SharedPrefHelper.getInstance().getUserId());
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
