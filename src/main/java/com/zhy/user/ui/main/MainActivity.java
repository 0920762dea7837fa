/*
 * Keeps a tabs array in step with the fragments held by the FragmentManager. Fragments are found
 * again by tag in onCreate, filled in by showTab on first use, and passed activity results from
 * onActivityResult. The radio group's listener maps a checked id to its index and hands it to
 * showTab. Between onCreate and onDestroy the activity is registered on EventBus and turns LOGOUT
 * events into a re-login.
 */
package com.zhy.user.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.zhy.user.R;
import com.zhy.user.framework.base.BaseActivity;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.receiver.MessageEvent;
import com.zhy.user.ui.box.BoxFragment;
import com.zhy.user.ui.circle.TribuneFragment;
import com.zhy.user.ui.login.activity.HomeGuideActivity;
import com.zhy.user.ui.main.fragment.HomeFragment;
import com.zhy.user.ui.main.fragment.MineFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主界面：首页、服务、圈子、我的四个标签。Each tab's fragment is added on first use and then only
 * shown or hidden, so the fragments rely on onHiddenChanged.
 */
public class MainActivity extends BaseActivity {

    /**
     * TAGS, TAB_IDS and the cases in newTab share one index order: 0 is home, 1 box, 2 circle, 3
     * mine. Changing one without the others mismatches the tabs.
     */
    private static final String[] TAGS = {"home", "box", "circle", "mine"};
    private static final int[] TAB_IDS = {R.id.tab_home, R.id.tab_box, R.id.tab_circle, R.id.tab_mine};

    private final Fragment[] tabs = new Fragment[TAGS.length];
    private RadioGroup rgTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_main);
        EventBus.getDefault().register(this);
        FragmentManager fm = getSupportFragmentManager();
        // Fragments restored after a recreation are found by tag here, so showTab shows them
        // instead of adding a second copy.
        for (int i = 0; i < TAGS.length; i++) {
            tabs[i] = fm.findFragmentByTag(TAGS[i]);
        }
        rgTab = (RadioGroup) findViewById(R.id.rg_tab);
        rgTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                for (int i = 0; i < TAB_IDS.length; i++) {
                    if (TAB_IDS[i] == checkedId) {
                        showTab(i);
                    }
                }
            }
        });
        rgTab.check(R.id.tab_home);
        // The flag is cleared before the guide opens, so the guide appears only on the launch that
        // found it set.
        if (SharedPrefHelper.getInstance().getIsFirstYinDao()) {
            SharedPrefHelper.getInstance().setIsFirstYinDao(false);
            UIManager.turnToAct(this, HomeGuideActivity.class);
        }
    }

    private void showTab(int index) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (tabs[index] == null) {
            // newTab gives HomeFragment for any index outside 1 to 3.
            tabs[index] = newTab(index);
            ft.add(R.id.fl_content, tabs[index], TAGS[index]);
        } else {
            ft.show(tabs[index]);
        }
        // Only tabs that were created and are not yet hidden get a hide call in this transaction.
        for (int i = 0; i < tabs.length; i++) {
            if (i != index && tabs[i] != null && !tabs[i].isHidden()) {
                ft.hide(tabs[i]);
            }
        }
        // Allowing state loss lets a tab switch commit even after the state is saved, but that
        // switch is not kept if the activity is later restored.
        ft.commitAllowingStateLoss();
    }

    private Fragment newTab(int index) {
        switch (index) {
            case 1:
                return new BoxFragment();
            case 2:
                return new TribuneFragment();
            case 3:
                return new MineFragment();
            default:
                return new HomeFragment();
        }
    }

    /**
     * BoxFragment's back button.
     */
    public void turnToHome() {
        rgTab.check(R.id.tab_home);
    }

    /**
     * Screens that open this one again mean "back to the home page".
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        turnToHome();
    }

    /**
     * Results of requests a fragment started come back to it through super; requests started on
     * this activity are passed on to every tab.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Requests started by a fragment carry a non-zero value in their upper 16 bits. A zero
        // upper half therefore marks a request from the activity itself: code 100 shifts to 0 and
        // is passed to every created tab.
        if ((requestCode >> 16) == 0) {
            for (Fragment tab : tabs) {
                if (tab != null) {
                    tab.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Only LOGOUT is handled, and param1 goes to reLogin.
        if (event.getCode() == MessageEvent.LOGOUT) {
            reLogin(event.getParam1());
        }
    }

    @Override
    protected void onDestroy() {
        // This undoes the register call in onCreate, so no further events are delivered to this
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
