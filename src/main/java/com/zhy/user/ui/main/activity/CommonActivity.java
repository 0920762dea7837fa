package com.zhy.user.ui.main.activity;

import android.os.Bundle;

import com.zhy.user.R;
import com.zhy.user.framework.base.BaseActivity;

/**
 * Opened for every service of the box that is not built yet (extra "typeid").
 */
public class CommonActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_common);
    }
}
