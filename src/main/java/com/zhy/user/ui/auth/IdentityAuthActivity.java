/*
 * Lets the user choose one of three identity rows and opens the matching verification screen. The
 * rows own1_rl and own2_rl both open OwnerAuthActivity and differ only in the "type" string they
 * pass. The row own3_rl opens TenantAuthActivity with no extras. onCreate must set the layout
 * before initView looks up the rows and registers this activity as their click listener.
 */
package com.zhy.user.ui.auth;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.zhy.user.R;
import com.zhy.user.framework.base.BaseActivity;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.framework.widget.TitleBarView;
import com.zhy.user.ui.auth.activity.OwnerAuthActivity;
import com.zhy.user.ui.auth.activity.TenantAuthActivity;

/**
 * 功能描述：选择业主身份类型<br/>
 */
public class IdentityAuthActivity extends BaseActivity implements View.OnClickListener {
    public TitleBarView titlebar;
    private RelativeLayout own1_rl, own2_rl, own3_rl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_identity_auth);
        initView();
    }

    private void initView() {
        titlebar = (TitleBarView) findViewById(R.id.titlebar_view);
        own1_rl = (RelativeLayout) findViewById(R.id.own1_rl);
        own2_rl = (RelativeLayout) findViewById(R.id.own2_rl);
        own3_rl = (RelativeLayout) findViewById(R.id.own3_rl);
        own3_rl.setOnClickListener(this);
        own2_rl.setOnClickListener(this);
        own1_rl.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id; an id other than the three registered rows does
        // nothing.
        switch (view.getId()){
            case R.id.own1_rl:
                Bundle b1 = new Bundle();
                b1.putString("type","1");
                UIManager.turnToAct(IdentityAuthActivity.this, OwnerAuthActivity.class,b1);
                break;
            case R.id.own2_rl:
                Bundle b2 = new Bundle();
                // own2_rl passes "3", not "2", so the value is not the row's position.
                b2.putString("type","3");
                UIManager.turnToAct(IdentityAuthActivity.this, OwnerAuthActivity.class,b2);
                break;
            case R.id.own3_rl:
                UIManager.turnToAct(IdentityAuthActivity.this, TenantAuthActivity.class);
                break;
        }
    }
}
