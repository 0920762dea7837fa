/*
 * Shows a service's details, with a submit button that moves on to the appointment form and a
 * title bar button that toggles a "more" popup. That popup offers share, which opens a share
 * popup, and collect, which only shows a toast for the new state. Both popups are created on first
 * use and kept in fields for reuse.
 */
package com.zhy.user.ui.home.service.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.base.BaseActivity;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.framework.widget.SharePopup;
import com.zhy.user.framework.widget.TitleBarView;
import com.zhy.user.framework.widget.dialog.MorePop;

/**
 * 服务详情界面
 */
public class ServiceDetailsActivity extends BaseActivity implements View.OnClickListener {
    private TitleBarView titlebarView;

    private static String TEST_IMAGE;
    private String rpty_id, user_id, avatar, isCollect;
    private TextView tvSubmit;

    private LinearLayout llAll;

    private SharePopup sharePopup; //分享弹框

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_service_details);
        initView();
    }

    private void initView() {
        rpty_id = getIntent().getStringExtra("rpty_id");
        user_id = getIntent().getStringExtra("user_id");
        avatar = getIntent().getStringExtra("avatar");

        llAll = (LinearLayout) findViewById(R.id.ll_all);

        titlebarView = (TitleBarView) findViewById(R.id.titlebar_view);

        tvSubmit = (TextView) findViewById(R.id.tv_submit);
        tvSubmit.setOnClickListener(this);

        titlebarView.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                morepopup();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tv_submit:
                // Opens the appointment form without extras and closes this screen, so going back
                // from the form does not land here.
                UIManager.turnToAct(this, AppointmentServiceActivity.class);
                finish();
                break;
        }
    }

    private MorePop morePop; //更多弹框

    private void morepopup() {
        // The more popup is built on the first tap and reused afterwards, keeping its listener.
        if (morePop == null) {
            morePop = new MorePop(this, new MorePop.OnClickListener() {
                @Override
                public void share() {
                    showsharePop();
                }

                @Override
                public void collect(boolean isCollect) {
                    // The popup reports the new collect state, and only a matching toast results
                    // here.
                    if (isCollect) {
                        showToast("收藏成功");
                    } else {
                        showToast("取消收藏");
                    }
                }
            });
        }
        // The collect state is pushed into the popup on every call before showing, so it reflects
        // the current isCollect value.
        morePop.setCollect(isCollect);
        // Each tap toggles the popup: an open one is dismissed, a closed one is shown anchored to
        // the title bar.
        if (morePop.isShowing()) {
            morePop.dismiss();
        } else {
            morePop.show(titlebarView);
        }
    }

    /**
     * Lazily creates the share popup and shows it over the ll_all layout.
     */
    private void showsharePop() {
        if (sharePopup == null) {
            sharePopup = new SharePopup(this);
        }
        sharePopup.showView(llAll);
    }

}
