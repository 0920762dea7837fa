/*
 * Shows the review-pending layout with one home button that opens MainActivity through UIManager.
 */
package com.zhy.user.ui.auth.activity;

import android.os.Bundle;
import android.view.View;

import com.zhy.user.R;
import com.zhy.user.framework.base.BaseActivity;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.ui.main.MainActivity;

/**
 * Shown once an identity or house verification has been sent: it now waits for review.
 */
public class SubReViewAct extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_sub_review);
        findViewById(R.id.bt_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIManager.turnToAct(SubReViewAct.this, MainActivity.class);
                // Finishing right after the navigation closes this screen, so going back from the
                // main screen does not return here.
                finish();
            }
        });
    }
}
