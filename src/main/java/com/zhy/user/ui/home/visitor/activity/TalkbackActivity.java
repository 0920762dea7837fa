/*
 * Door intercom screen: the user picks an address in SelectOwnerAddressView, the start button asks
 * the presenter for the owner of that address, and setData opens a video call with the returned
 * user and closes this screen. Address choices arrive as CHOOSE_ADDRESS events over EventBus,
 * which is registered in onCreate and unregistered in onDestroy.
 */
package com.zhy.user.ui.home.visitor.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.zhy.user.R;
import com.zhy.user.framework.base.MvpSimpleActivity;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.framework.widget.TitleBarView;
import com.zhy.user.receiver.MessageEvent;
import com.zhy.user.ui.auth.SelectOwnerAddressView;
import com.zhy.user.ui.chat.VideoCallActivity;
import com.zhy.user.ui.home.visitor.presenter.TalkbackPresenter;
import com.zhy.user.ui.home.visitor.view.TalkbackView;
import com.zhy.user.ui.login.bean.UserInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 门口对讲
 */

public class TalkbackActivity extends MvpSimpleActivity<TalkbackView, TalkbackPresenter> implements TalkbackView, View.OnClickListener {

    private TitleBarView titlebarView;
    private SelectOwnerAddressView llAddress;
    private Button btSponsor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here pairs with unregister in onDestroy, so address events are received for
        // the whole life of the activity.
        EventBus.getDefault().register(this);
        setContentView(R.layout.act_door_talkback);
        initView();
    }

    @Override
    public TalkbackPresenter createPresenter() {
        return new TalkbackPresenter();
    }


    private void initView() {
        titlebarView = (TitleBarView) findViewById(R.id.titlebar_view);
        llAddress = (SelectOwnerAddressView) findViewById(R.id.ll_address);
        btSponsor = (Button) findViewById(R.id.bt_sponsor);
        btSponsor.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_sponsor:
                String[] strings = llAddress.getAddressInfo();
                // Nothing is requested when getAddressInfo returns null; otherwise the entry at
                // index 5 is passed to ownerByHnid.
                if (strings != null) {
                    getPresenter().ownerByHnid(strings[5]);
                }
                break;
        }
    }

    @Override
    public void setData(UserInfo bean) {
        // A null owner leaves the screen as it is.
        if (bean != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("chatType", 1);
            bundle.putString("userId", bean.getUserId());
            bundle.putString("financialNumber", bean.getFinancialnumber());
            bundle.putString("username", bean.getUsername());
            bundle.putBoolean("clear", true);
            UIManager.turnToAct(TalkbackActivity.this, VideoCallActivity.class, bundle);
            // This screen is finished once the call screen is launched, so it is not kept behind
            // the call.
            finish();
        }
    }

    /**
     * Delivered on the main thread, so the address view can be updated directly; only
     * CHOOSE_ADDRESS events that carry a bundle are used.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEvent event) {
        if (event != null &&
                event.getCode() == MessageEvent.CHOOSE_ADDRESS &&
                event.getBundle() != null) {
            Bundle bundle = event.getBundle();
            llAddress.setEvebusData(bundle);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
