/*
 * Recharge screen: a grid of preset amounts fills in the amount field, and the confirm button
 * sends the user id and the field's text to BeginChangePresenter. The presenter's reply arrives in
 * beginChange, which opens payment selection with the returned order number and amount and then
 * closes this screen. The title bar's right action opens RechargeRecordAct.
 */
package com.zhy.user.ui.mine.wallet.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zhy.user.R;
import com.zhy.user.framework.application.SoftApplication;
import com.zhy.user.framework.base.MvpSimpleActivity;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.framework.widget.NoSlidingGridView;
import com.zhy.user.framework.widget.TitleBarView;
import com.zhy.user.ui.mine.wallet.adapter.RechargeAdapter;
import com.zhy.user.ui.mine.wallet.bean.BeginChangeResponse;
import com.zhy.user.ui.mine.wallet.bean.RechargeMoneyBean;
import com.zhy.user.ui.mine.wallet.presenter.BeginChangePresenter;
import com.zhy.user.ui.mine.wallet.view.BeginChangeView;

import java.util.ArrayList;
import java.util.List;

public class RechargeActivity extends MvpSimpleActivity<BeginChangeView, BeginChangePresenter> implements
        BeginChangeView, View.OnClickListener {

    private NoSlidingGridView gv_num;
    private EditText et_money;
    private Button bt_affirm;
    private TitleBarView titlebar;
    private LinearLayout ll;

    private RechargeAdapter adapter;

    /**
     * The same list instance is given to the adapter and read by the grid callback, so check flags
     * set here are what the adapter draws after notifyDataSetChanged.
     */
    private List<RechargeMoneyBean> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_me_recharge);
        initView();
    }

    @Override
    public BeginChangePresenter createPresenter() {
        return new BeginChangePresenter();
    }

    private void initView() {
        gv_num = findViewById(R.id.gv_num);
        et_money = findViewById(R.id.et_money);
        bt_affirm = findViewById(R.id.bt_affirm);
        bt_affirm.setOnClickListener(this);
        titlebar = findViewById(R.id.titlebar_view);
        titlebar.setOnClickListener(this);
        ll = findViewById(R.id.ll);
        ll.setOnClickListener(this);
        titlebar.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIManager.turnToAct(RechargeActivity.this, RechargeRecordAct.class);
            }
        });
        setGrid();
    }

    /**
     * Builds nine preset amounts from 10 to 1000 and wires the tap callback, which makes the grid
     * act as a single choice that can be cleared.
     */
    public void setGrid() {
        list = new ArrayList<>();
        list.add(new RechargeMoneyBean("10"));
        list.add(new RechargeMoneyBean("20"));
        list.add(new RechargeMoneyBean("30"));
        list.add(new RechargeMoneyBean("50"));
        list.add(new RechargeMoneyBean("100"));
        list.add(new RechargeMoneyBean("200"));
        list.add(new RechargeMoneyBean("300"));
        list.add(new RechargeMoneyBean("500"));
        list.add(new RechargeMoneyBean("1000"));
        adapter = new RechargeAdapter(this);
        adapter.setItemList(list);
        gv_num.setAdapter(adapter);
        adapter.setOnCallback(new RechargeAdapter.OnCallback() {
            @Override
            public void cb(int pos) {
                // Tapping an already checked amount only unchecks it and leaves et_money as it
                // was; for example, tapping "50" twice leaves no item checked but the field still
                // shows "50".
                if (list.get(pos).isCheck()) {
                    list.get(pos).setCheck(false);
                } else {
                    // Before checking a new item, every flag is cleared so that at most one amount
                    // is checked.
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setCheck(false);
                    }
                    list.get(pos).setCheck(true);
                    et_money.setText(list.get(pos).getMoney());
                }
                // Redraws the grid in both branches so the check state shown always matches the
                // list.
                adapter.notifyDataSetChanged();

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.ll:
            // Tapping the outer container hides the soft keyboard.
            SoftApplication.softApplication.hidesoft(v);
            break;
        case R.id.bt_affirm:
            // Sends the amount field's text as it stands, whether typed or filled in by the grid.
            getPresenter().beginChange(SharedPrefHelper.getInstance().getUserId(),
                    et_money.getText().toString());
            break;
        default:
            break;
        }
    }

    @Override
    public void beginChange(BeginChangeResponse response) {
        // The order number and amount come from the server's reply rather than from the local
        // field. The screen finishes afterwards, so going back from payment skips this page.
        UIManager.turnToSelectPayActivity(this, response.getData().getOrderNum(), response.getData().getRechargeMoney(), "6", false);
        this.finish();
    }

}
