/*
 * Shows the static recharge instructions layout; the only other code is the base class hook that
 * creates the presenter.
 */
package com.zhy.user.ui.home.telephonefare.activity;

import android.os.Bundle;

import com.zhy.user.R;
import com.zhy.user.framework.base.MvpSimpleActivity;
import com.zhy.user.ui.home.telephonefare.presenter.RechargephoneHistoryPresenter;
import com.zhy.user.ui.home.telephonefare.view.RechargephoneHistoryView;

public class RechargeInstructionsActivity  extends MvpSimpleActivity<RechargephoneHistoryView, RechargephoneHistoryPresenter> {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_recharge_instructions);
        initView();
    }

    private void initView() {

    }


    /**
     * presenter层，此处不用修改
     */
    @Override
    public RechargephoneHistoryPresenter createPresenter() {
        return new RechargephoneHistoryPresenter();
    }
}
