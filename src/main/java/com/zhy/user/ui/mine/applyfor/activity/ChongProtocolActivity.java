/*
 * Shows the act_chong_protocol layout as a plain screen and binds only its tv_des text view in
 * initView, after the layout is set.
 */
package com.zhy.user.ui.mine.applyfor.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.base.BaseActivity;

public class ChongProtocolActivity extends BaseActivity implements View.OnClickListener {
    private RelativeLayout rl_back;
    private TextView tv_des, tv_right;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_chong_protocol);
        initView();
    }

    /**
     * Must run after setContentView, because findViewById searches the layout that was inflated.
     */
    public void initView() {

        tv_des = (TextView) findViewById(R.id.tv_des);

    }

    @Override
    public void onClick(View v) {
        v.getId();
    }
}
