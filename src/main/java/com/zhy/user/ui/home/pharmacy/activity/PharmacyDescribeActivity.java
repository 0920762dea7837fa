/*
 * Static description screen: onCreate inflates act_pharmacy_describe and initView binds the title
 * bar, with no data loading or click handling.
 */
package com.zhy.user.ui.home.pharmacy.activity;

import android.os.Bundle;

import com.zhy.user.R;
import com.zhy.user.framework.base.BaseActivity;
import com.zhy.user.framework.widget.TitleBarView;

public class PharmacyDescribeActivity extends BaseActivity {

    private TitleBarView titlebarView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_pharmacy_describe);
        initView();
    }

    private void initView() {
        titlebarView = (TitleBarView) findViewById(R.id.titlebar_view);
    }

}
