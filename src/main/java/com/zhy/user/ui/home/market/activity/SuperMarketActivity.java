/*
 * Hosts a market's three tabs, a home page, a category page and a shopping cart, as fragments in
 * one container that are shown and hidden rather than replaced, so each keeps its state. The radio
 * group drives setCurrentPage, which creates a fragment on first use and hands it to
 * switchContent, while currFrag tracks which fragment is visible. Fragments are tagged with their
 * class name, which lets initFragment find them again after the activity is recreated. The
 * activity also listens on the default EventBus between onCreate and onDestroy and closes itself
 * on event code 35.
 */
package com.zhy.user.ui.home.market.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.zhy.user.R;
import com.zhy.user.framework.base.BaseActivity;
import com.zhy.user.receiver.MessageEvent;
import com.zhy.user.ui.home.market.fragment.CategoryFragment;
import com.zhy.user.ui.home.market.fragment.MarketHomeFragment;
import com.zhy.user.ui.home.market.fragment.ShopCarFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 超市首页
 */
public class SuperMarketActivity extends BaseActivity {

    private RadioGroup rgAll;
    private RadioButton rb1, rb2, rb3;

    private FragmentManager manager;
    /**
     * The fragment now shown; switchContent hides it before showing the next one and skips the
     * transaction when the target is already current.
     */
    private Fragment currFrag;
    private MarketHomeFragment frag1;
    private CategoryFragment frag2;
    private ShopCarFragment frag3;
    private String marketId;
    private String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_supermarket);
        EventBus.getDefault().register(this);

        initView();
    }

    private void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            marketId = bundle.getString("market_id");
            name = bundle.getString("name");
        }

        rb1 = (RadioButton) findViewById(R.id.rb_1);
        rb2 = (RadioButton) findViewById(R.id.rb_2);
        rb3 = (RadioButton) findViewById(R.id.rb_3);

        rgAll = (RadioGroup) findViewById(R.id.rg_all);

        // The home button is checked before the listener is attached, so this does not call
        // setCurrentPage; initFragment shows the home fragment directly.
        rb1.setChecked(true);//设置默认选项

        initFragment();

        rgAll.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (rb1.getId() == checkedId) {
                    setCurrentPage(0);
                } else if (rb2.getId() == checkedId) {
                    setCurrentPage(1);
                } else if (rb3.getId() == checkedId) {
                    setCurrentPage(2);
                }
            }
        });
    }

    /**
     * 初始化fragment
     */
    public void initFragment() {
        manager = getSupportFragmentManager();
        Bundle bundle = new Bundle();
        bundle.putString("market_id", marketId);
        bundle.putString("name", name);
        frag1 = (MarketHomeFragment) manager.findFragmentByTag(MarketHomeFragment.class.getName());

        FragmentTransaction fragmentTransaction = manager.beginTransaction();
        if (frag1 != null) {
            // Restored after recreation: reuse the existing fragments.
            frag2 = (CategoryFragment) manager.findFragmentByTag(CategoryFragment.class.getName());
            frag3 = (ShopCarFragment) manager.findFragmentByTag(ShopCarFragment.class.getName());
            if (frag2 != null) {
                fragmentTransaction.hide(frag2);
            }
            if (frag3 != null) {
                fragmentTransaction.hide(frag3);
            }
            fragmentTransaction.show(frag1).commit();
        } else {
            frag1 = new MarketHomeFragment();
            // A fresh home fragment receives the activity's own intent extras, which hold
            // market_id and name when those were passed in.
            frag1.setArguments(getIntent().getExtras());
            fragmentTransaction.add(R.id.layout_frag, frag1, MarketHomeFragment.class.getName()).commit();
        }
        // After a restore, the home fragment is treated as current, which matches the show and
        // hide calls above.
        currFrag = frag1;
    }

    /**
     * 设置选中的fragment
     */
    public void setCurrentPage(int index) {
        // Fragments are created on first selection: the category tab gets only market_id, the cart
        // gets no arguments, and an index other than 0, 1 or 2 does nothing.
        switch (index) {
            case 0:
                if (frag1 == null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("market_id", marketId);
                    bundle.putString("name", name);
                    frag1 = new MarketHomeFragment();
                    frag1.setArguments(bundle);
                }
                switchContent(currFrag, frag1);
                break;
            case 1:
                if (frag2 == null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("market_id", marketId);
                    frag2 = new CategoryFragment();
                    frag2.setArguments(bundle);
                }
                switchContent(currFrag, frag2);
                break;
            case 2:
                if (frag3 == null) {
                    frag3 = new ShopCarFragment();
                }
                switchContent(currFrag, frag3);
                break;
        }
    }

    /**
     * 切换Fragment
     *
     * @param from 当前Fragment
     * @param to   下一个Fragment
     */
    public void switchContent(Fragment from, Fragment to) {
        // Compares against currFrag rather than from, so a repeated tap on the current tab commits
        // nothing.
        if (currFrag != to) {
            currFrag = to;
            FragmentTransaction fragmentTransaction = manager.beginTransaction();
            // The tag is the class name, the same key initFragment passes to findFragmentByTag.
            if (!to.isAdded()) { // 先判断是否被add过
                fragmentTransaction.hide(from).add(R.id.layout_frag, to, to.getClass().getName()).commit(); // 隐藏当前的fragment，add下一个到Activity中
            } else {
                fragmentTransaction.hide(from).show(to).commit(); // 隐藏当前的fragment，显示下一个
            }
        }
    }

    /**
     * 转到主页
     */
    public void turnToHome() {
        // If rb1 was not already checked, checking it below fires the listener, which calls
        // setCurrentPage(0) again; that second call does nothing because currFrag is already the
        // home fragment.
        setCurrentPage(0);
        rb2.setChecked(false);
        rb3.setChecked(false);
        rb1.setChecked(true);
    }

    /**
     * 接收消息，code 为 35 时关闭页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        // Runs on the main thread, so finish is called from the UI thread; other codes are
        // ignored.
        switch (event.getCode()) {
            case 35:
                finish();
                break;

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters to match the register call in onCreate, so the bus keeps no reference to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
