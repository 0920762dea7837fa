/*
 * Shows the screen that follows a submitted comment; its single button, bt_home, opens
 * MainActivity through UIManager and then finishes this screen.
 */
package com.zhy.user.ui.mine.order.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.zhy.user.R;
import com.zhy.user.framework.base.BaseActivity;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.ui.main.MainActivity;

/**
 * 提交成功
 */
public class EvaluateSuccAcitivity extends BaseActivity implements View.OnClickListener {
    private Button btHome;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_mine_comment_succ);
        initView();

    }

    private void initView(){
        btHome = (Button) findViewById(R.id.bt_home);
        btHome.setOnClickListener(this);
    }

    @Override
    public void onClick(View v){
        switch (v.getId()){
            case R.id.bt_home:
                // finish() runs after the navigation call so that this screen is closed rather
                // than left in the back stack under MainActivity.
                UIManager.turnToAct(EvaluateSuccAcitivity.this, MainActivity.class);
                finish();
                break;
        }
    }
}
