/*
 * Displays a fixed layout and nothing else: no data is loaded, no listeners are set and no result
 * is returned.
 */
package com.zhy.user.ui.mine.partner.activity;

import android.os.Bundle;

import com.zhy.user.R;
import com.zhy.user.framework.base.BaseActivity;

/**
 * 审核中
 */
public class WaitAuditActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_partner_wait_audit);
    }
}
