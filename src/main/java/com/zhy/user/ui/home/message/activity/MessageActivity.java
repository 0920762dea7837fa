/*
 * Message hub screen with three rows. Two of them open the same SystemInfoActivity list with a
 * different int "type" extra, and the third opens the chat conversation screen. initView registers
 * the activity as click listener for all three rows, so every tap lands in the single onClick
 * switch.
 */
package com.zhy.user.ui.home.message.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.zhy.user.R;
import com.zhy.user.framework.base.BaseActivity;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.framework.widget.TitleBarView;
import com.zhy.user.ui.chat.ConversationActivity;

public class MessageActivity extends BaseActivity implements View.OnClickListener {

    private TitleBarView titlebarView;
    private LinearLayout llSys;
    private LinearLayout llOrder;
    private LinearLayout llChat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_message);
        initView();
    }

    private void initView() {
        titlebarView = (TitleBarView) findViewById(R.id.titlebar_view);
        llSys = (LinearLayout) findViewById(R.id.ll_sys);
        llSys.setOnClickListener(this);
        llOrder = (LinearLayout) findViewById(R.id.ll_order);
        llOrder.setOnClickListener(this);
        llChat = (LinearLayout) findViewById(R.id.ll_chat);
        llChat.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_sys:
                Bundle b1 = new Bundle();
                // Type 1 makes SystemInfoActivity title itself as system messages, and 1 is also
                // passed to its message query.
                b1.putInt("type", 1);
                UIManager.turnToAct(this, SystemInfoActivity.class,b1);
                break;
            case R.id.ll_order:
                Bundle b2 = new Bundle();
                // Any type other than 1 gets the order-message title there; 5 is what reaches the
                // query.
                b2.putInt("type", 5);
                UIManager.turnToAct(this, SystemInfoActivity.class,b2);
                break;
            case R.id.ll_chat:
                // Opened without a bundle, unlike the two list rows.
                UIManager.turnToAct(this, ConversationActivity.class);
                break;
            default:
                break;
        }

    }
}
