/*
 * Help screen built on the MVP base, which gets its HelpPresenter from createPresenter; the
 * activity closes itself when the presenter reports a help response.
 */
package com.zhy.user.ui.home.recharge;

import android.os.Bundle;
import android.view.View;

import com.zhy.user.R;
import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.framework.base.MvpSimpleActivity;
import com.zhy.user.ui.main.presenter.HelpPresenter;
import com.zhy.user.ui.main.view.HelpView;

/**
 * 帮助
 */
public class RechargeHelpActivity extends MvpSimpleActivity<HelpView, HelpPresenter> implements HelpView, View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_recharge_help);
        initView();
    }

    private void initView() {

    }

    @Override
    public HelpPresenter createPresenter() {
        return new HelpPresenter();
    }

    @Override
    public void onClick(View v) {
        // No view ids have a case, so every click is ignored.
        switch (v.getId()) {

        }

    }

    @Override
    public void help(BaseResponse response) {
        // Any response ends the screen, whatever it contains.
        finish();
    }
}
