/*
 * An activity shown as a dialog that displays a notice. Both of its exits, the confirm button and
 * the back key, open LoginActivity through UIManager and then finish this activity, so either way
 * the user ends up on the login screen.
 */
package com.zhy.user.framework.widget.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.ui.login.activity.LoginActivity;

public class EMConnectionDialog extends Activity implements View.OnClickListener{

    private TextView tv_content;
    private TextView tv_confirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_emconnection);
        initView();
    }

    private void initView() {
        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_confirm = (TextView) findViewById(R.id.tv_confirm);
        // Only the confirm view gets a listener; tv_content is looked up, but nothing here sets
        // its text.
        tv_confirm.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_confirm:
                UIManager.turnToAct(EMConnectionDialog.this, LoginActivity.class);
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back is consumed by returning true, so the default back handling does not run and the
        // login hand-off runs instead. Other keys fall through to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            UIManager.turnToAct(EMConnectionDialog.this, LoginActivity.class);
            finish();

            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
