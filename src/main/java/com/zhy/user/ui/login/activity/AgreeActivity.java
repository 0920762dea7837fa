/*
 * Screen that only inflates the login_agree layout, with no presenter, listeners or logic of its
 * own.
 */
package com.zhy.user.ui.login.activity;

import android.os.Bundle;

import com.zhy.user.R;
import com.zhy.user.framework.base.BaseActivity;
import com.zhy.user.framework.base.BaseView;

public class AgreeActivity extends BaseActivity implements BaseView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_agree);
    }
}
