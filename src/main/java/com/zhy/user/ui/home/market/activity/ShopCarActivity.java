/*
 * Opens the shopping-cart screen, whose content lives entirely in a ShopCarFragment placed in
 * layout_frag.
 */
package com.zhy.user.ui.home.market.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.zhy.user.R;
import com.zhy.user.framework.base.BaseActivity;
import com.zhy.user.ui.home.market.fragment.ShopCarFragment;

/**
* @Description 购物车
**/
public class ShopCarActivity extends BaseActivity {

    private ShopCarFragment fragment;
    private FragmentManager manager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_market_shopcar);
        initView();
    }

    /**
     * The screen holds only a ShopCarFragment, added into layout_frag when the activity is
     * first created and reused when it is recreated.
     */
    private void initView() {
        manager = getSupportFragmentManager();
        // Looks up by container id what the FragmentManager restored from saved state, so a second
        // cart fragment is not stacked over the first.
        Fragment existing = manager.findFragmentById(R.id.layout_frag);
        if (existing instanceof ShopCarFragment) {
            fragment = (ShopCarFragment) existing;
            return;
        }
        fragment = new ShopCarFragment();
        FragmentTransaction transaction = manager.beginTransaction();
        // commit() schedules the add, so the fragment is attached after initView returns, not
        // immediately.
        transaction.add(R.id.layout_frag, fragment).commit();

    }

}
