package com.zhy.user.ui.chat;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.zhy.user.R;
import com.zhy.user.framework.base.BaseActivity;

/**
 * Video call to a user (the intercom from TalkbackActivity). Extras: financialNumber is the IM
 * account called, username the name shown. The call lasts until hang-up, which ends it and
 * closes the screen.
 */
public class VideoCallActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_video_call);
        ((TextView) findViewById(R.id.tv_nick)).setText(getIntent().getStringExtra("username"));
        findViewById(R.id.btn_hangup_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        EMClient.getInstance().callManager().makeVideoCall(getIntent().getStringExtra("financialNumber"));
    }

    @Override
    protected void onDestroy() {
        EMClient.getInstance().callManager().endCall();
        super.onDestroy();
    }
}
