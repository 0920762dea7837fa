/*
 * Static page that shows the deposit rules and has a back button that closes it. It is opened from
 * the rule row of the deposit screen.
 */
package com.zhy.user.ui.mine.applyfor.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.zhy.user.R;
import com.zhy.user.framework.base.BaseActivity;

public class DepositRuleActivity extends BaseActivity implements View.OnClickListener{
    private RelativeLayout rl_back;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the same bar colour as the deposit screen that opens it.
        barColor = R.color.bg_deposit;
        setContentView(R.layout.act_deposit_rule);
        initView();
    }

    public void initView() {
        rl_back = (RelativeLayout) findViewById(R.id.rl_back);
        rl_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.rl_back:
                finish();
                break;
        }
    }
}
