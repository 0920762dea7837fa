/*
 * Shows the registration-complete screen and at once opens a dialog asking the user to fill in
 * identity information. Confirming, or tapping the screen's button, opens IdentityAuthActivity
 * with the userId and if_auto extras from the starting intent. Skipping opens MainActivity.
 */
package com.zhy.user.ui.login.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.zhy.user.R;
import com.zhy.user.framework.base.BaseActivity;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.framework.widget.dialog.RegistSuccessDialog;
import com.zhy.user.ui.auth.IdentityAuthActivity;
import com.zhy.user.ui.main.MainActivity;

public class RegistSuccessActivity extends BaseActivity implements View.OnClickListener {

    private Button btn;
    private String userId, if_auto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registersuccess);
        initView();
    }

    private void initView() {
        userId = getIntent().getStringExtra("userId");
        // Both extras are passed on unchanged and are null if the caller left them out.
        if_auto = getIntent().getStringExtra("if_auto");
        btn = (Button) findViewById(R.id.btn);
        btn.setOnClickListener(this);
        //注册成功弹框
        RegistSuccessDialog dialog = new RegistSuccessDialog(this, "注册完成后，需即系填写个人身份信息后，账号方能使用", "确定", "跳过", new RegistSuccessDialog.MyCallBack() {
            @Override
            public void onCommit() {
                Bundle bundle = new Bundle();
                bundle.putString("userId", userId);
                bundle.putString("if_auto", if_auto);
                // Unlike the button handler, neither dialog action calls finish(), so this screen
                // stays on the back stack beneath the next one.
                UIManager.turnToAct(RegistSuccessActivity.this, IdentityAuthActivity.class, bundle);
            }

            @Override
            public void calcle() {
                UIManager.turnToAct(RegistSuccessActivity.this, MainActivity.class);
            }
        });
        dialog.show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn:
                Bundle bundle = new Bundle();
                bundle.putString("userId", userId);
                bundle.putString("if_auto", if_auto);
                UIManager.turnToAct(RegistSuccessActivity.this, IdentityAuthActivity.class, bundle);
                finish();
                break;
        }
    }
}
