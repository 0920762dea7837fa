/*
 * Shows the user's wallet balance and links to the recharge, withdraw, withdrawal-details,
 * password and bank-card screens. On creation it asks MinePresenter for the current user's data,
 * and the presenter answers through setData, which caches the profile fields in SharedPrefHelper
 * and shows the balance. The activity listens on EventBus between onCreate and onDestroy. A
 * TIXINA_SUCCESS event makes it request the user data again, so the balance shown is refreshed
 * after that event.
 */
package com.zhy.user.ui.mine.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.base.MvpSimpleActivity;
import com.zhy.user.framework.contant.Constants;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.framework.utils.CommonUtil;
import com.zhy.user.framework.widget.ShowInfoView;
import com.zhy.user.receiver.MessageEvent;
import com.zhy.user.ui.main.bean.UserBean;
import com.zhy.user.ui.main.presenter.MinePresenter;
import com.zhy.user.ui.main.view.MineView;
import com.zhy.user.ui.mine.pwd.PwdManagerActivity;
import com.zhy.user.ui.mine.wallet.activity.AcountInfoActivity;
import com.zhy.user.ui.mine.wallet.activity.RechargeActivity;
import com.zhy.user.ui.mine.wallet.activity.WithDrawDetailsAct;
import com.zhy.user.ui.mine.wallet.activity.WithdrawActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @功能：我的钱包
 */
public class MyWalletActivity extends MvpSimpleActivity<MineView, MinePresenter> implements MineView, View.OnClickListener {

    private TextView rule_tv;

    private ImageView back_img;

    private ShowInfoView sv_recharge, sv_withdraw, sv_dateils, sv_pwd, sv_bankcard;


    private TextView tv_money;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the value is in place while the base class's onCreate runs.
        barColor = R.color.blue;
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_me_wallet);
        // Registered here and unregistered in onDestroy; without the register call,
        // onEventMainThread would never receive the refresh event.
        EventBus.getDefault().register(this);

        initView();
    }

    @Override
    public MinePresenter createPresenter() {
        return new MinePresenter();
    }

    /**
     * Binds the views and attaches this activity as their click listener. Then it starts the first
     * user-data request, whose answer arrives in setData.
     */
    private void initView() {

        back_img = (ImageView) findViewById(R.id.back_img);
        back_img.setOnClickListener(this);

        rule_tv = (TextView) findViewById(R.id.rule_tv);
        rule_tv.setOnClickListener(this);

        tv_money = (TextView) findViewById(R.id.tv_money);


        sv_recharge = (ShowInfoView) findViewById(R.id.sv_recharge);
        sv_recharge.setOnClickListener(this);

        sv_withdraw = (ShowInfoView) findViewById(R.id.sv_withdraw);
        sv_withdraw.setOnClickListener(this);

        sv_dateils = (ShowInfoView) findViewById(R.id.sv_dateils);
        sv_dateils.setOnClickListener(this);

        sv_pwd = (ShowInfoView) findViewById(R.id.sv_pwd);
        sv_pwd.setOnClickListener(this);

        sv_bankcard = (ShowInfoView) findViewById(R.id.sv_bankcard);
        sv_bankcard.setOnClickListener(this);


        // The request uses the user id stored in SharedPrefHelper; the result comes back
        // asynchronously through setData.
        getPresenter().mine(SharedPrefHelper.getInstance().getUserId());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.sv_recharge:
                UIManager.turnToAct(this, RechargeActivity.class);
                break;
            case R.id.sv_withdraw:
                UIManager.turnToAct(this, WithdrawActivity.class);
                break;
            case R.id.sv_bankcard:
                // Type "0" opens the bank-card list in browse mode. AcountInfoActivity only
                // returns a chosen card when type is "1", so tapping a card there does nothing.
                Bundle bundle = new Bundle();
                bundle.putString("type", "0");
                UIManager.turnToAct(this, AcountInfoActivity.class, bundle);
                break;
            case R.id.sv_dateils:
                UIManager.turnToAct(this, WithDrawDetailsAct.class);
                break;
            case R.id.sv_pwd:
                UIManager.turnToAct(this, PwdManagerActivity.class);

                break;
        }
    }


    /**
     * Delivered on the main thread, so the presenter call and the later view update start from the
     * UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        switch (event.getCode()) {
            case Constants.TIXINA_SUCCESS:
                // Requests the user data again so the balance reflects the event; the other event
                // codes are ignored.
                getPresenter().mine(SharedPrefHelper.getInstance().getUserId());
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setData(UserBean bean) {
        if (bean != null) {
            SharedPrefHelper.getInstance().setAvatar(bean.getAvatar());
            SharedPrefHelper.getInstance().setUserName(bean.getUsername());
            SharedPrefHelper.getInstance().setGold(bean.getGold());
            // The same castDouble2 conversion feeds both the cached money value and the text view,
            // so the two always match.
            SharedPrefHelper.getInstance().setMoney(CommonUtil.castDouble2(bean.getMoney()));

            tv_money.setText(CommonUtil.castDouble2(bean.getMoney()));
        }
    }
}
