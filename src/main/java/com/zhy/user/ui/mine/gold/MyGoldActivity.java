/*
 * Shows the user's gold balance and today's earnings, and links to the rules, gold history and
 * invite screens. On creation it registers with EventBus, binds the views and asks GoldPresenter
 * for the user's gold. The presenter answers through gold(), which fills the labels. A
 * MessageEvent with code 31 repeats the same request, so the balance is refreshed while the screen
 * is open.
 */
package com.zhy.user.ui.mine.gold;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.base.MvpSimpleActivity;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.framework.utils.StringUtil;
import com.zhy.user.receiver.MessageEvent;
import com.zhy.user.ui.mine.gold.activity.GoldDetailsActivity;
import com.zhy.user.ui.mine.gold.activity.MeGoldRuleActivity;
import com.zhy.user.ui.mine.gold.bean.GoldDetailResponse;
import com.zhy.user.ui.mine.gold.bean.GoldResponse;
import com.zhy.user.ui.mine.gold.presenter.GoldPresenter;
import com.zhy.user.ui.mine.gold.view.GoldView;
import com.zhy.user.ui.mine.invitation.InvitingFriendsActivity;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @action 我的金币页面
 */

public class MyGoldActivity extends MvpSimpleActivity<GoldView, GoldPresenter> implements GoldView, View.OnClickListener {

    private ImageView iv_back;
    private Button share_btn;
    private Button sign;

    private TextView tv_right;
    private TextView gold_deletes_tv;
    private TextView change_tv;
    private TextView today_gold_tv;
    private TextView sign_gold_tv;

    /**
     * Balance label; unlike the other views it gets no click listener.
     */
    private TextView total_gold ;

    private TextView share_gold_tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_me_gold);
        // Registration here must be matched by the unregister in onDestroy, otherwise the bus
        // keeps a reference to the finished activity.
        EventBus.getDefault().register(this);
        initView();
    }
    @Override
    public GoldPresenter createPresenter() {
        return new GoldPresenter();
    }

    private void initView() {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);

        tv_right = (TextView) findViewById(R.id.tv_right);
        tv_right.setOnClickListener(this);

        gold_deletes_tv = (TextView) findViewById(R.id.gold_deletes_tv);
        gold_deletes_tv.setOnClickListener(this);

        change_tv = (TextView) findViewById(R.id.change_tv);
        change_tv.setOnClickListener(this);

        today_gold_tv = (TextView) findViewById(R.id.today_gold_tv);
        today_gold_tv.setOnClickListener(this);

        sign_gold_tv = (TextView) findViewById(R.id.sign_gold_tv);
        sign_gold_tv.setOnClickListener(this);

        sign = (Button) findViewById(R.id.sign);
        sign.setOnClickListener(this);

        share_gold_tv = (TextView) findViewById(R.id.share_gold_tv);
        share_gold_tv.setOnClickListener(this);

        share_btn = (Button) findViewById(R.id.share_btn);
        share_btn.setOnClickListener(this);

        total_gold = (TextView) findViewById(R.id.total_gold);
        // The user id comes from shared preferences; every label is bound above, before the
        // asynchronous reply can reach gold().
        getPresenter().gold(SharedPrefHelper.getInstance().getUserId());
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        switch (event.getCode()) {
            // gold changed elsewhere: reload
            case 31:
                getPresenter().gold(SharedPrefHelper.getInstance().getUserId());
                break;

        }

    }
    @Override
    public void onClick(View v) {
        // Only the ids listed here act; clicks on other views that got this listener, such as
        // sign, pass through with no effect.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_right:
                UIManager.turnToAct(this,MeGoldRuleActivity.class);
                break;

            case R.id.gold_deletes_tv:
                UIManager.turnToAct(this,GoldDetailsActivity.class);
                break;

            case R.id.change_tv:
                showToast("暂未开放，敬请期待");
                break;

            case R.id.share_btn:
                UIManager.turnToAct(this,InvitingFriendsActivity.class);
                break;
        }

    }

    @Override
    public void gold(GoldResponse response) {
        // A gold string that StringUtil.isNotNull accepts is parsed with BigDecimal and rounded
        // half-up to two decimals, so "12.345" becomes 12.35. Because the result is turned into a
        // double, "5" is shown as "5.0", not "5.00". A non-numeric string makes the BigDecimal
        // constructor throw NumberFormatException.
        if (StringUtil.isNotNull(response.getGold())) {
            double b =  new BigDecimal(response.getGold()).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
            total_gold.setText(b+"");
        }
        else {
            total_gold.setText("0");
        }
        // Each earnings label gets a leading plus sign, so "3" shows as "+3"; a null value blanks
        // the label instead.
        today_gold_tv.setText(response.getTodaygold() == null? "" : "+"+response.getTodaygold());
        sign_gold_tv.setText(response.getSigngold() == null? "" : "+"+response.getSigngold());
        share_gold_tv.setText(response.getInvitationgold() == null? "": "+"+response.getInvitationgold());
        // The sign state is matched exactly: "n" shows not signed and "y" shows signed. Anything
        // else, including null or uppercase, clears the button text.
        if ("n".equals(response.getIssign())) {
            sign.setText("未签到");
        } else if ("y".equals(response.getIssign())) {
            sign.setText("已签到");
        } else {
            sign.setText("");
        }


    }

    @Override
    public void golddetail(GoldDetailResponse response) {

    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


}
