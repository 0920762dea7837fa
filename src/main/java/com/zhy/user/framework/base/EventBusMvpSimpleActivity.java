package com.zhy.user.framework.base;

import android.os.Bundle;

import com.zhy.user.receiver.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import mvp.cn.common.MvpView;
import mvp.cn.rx.MvpRxSimplePresenter;

/**
 * Subscribed while alive. EventBus skips abstract methods, so the events arrive through the
 * concrete onMessageEvent and are handed to onEventBus.
 */
public abstract class EventBusMvpSimpleActivity<V extends MvpView, P extends MvpRxSimplePresenter<V>> extends MvpSimpleActivity<V, P> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        onEventBus(event);
    }

    public abstract void onEventBus(MessageEvent event);
}
