/*
 * Runs the in-call screen over DMVPhoneModel. onCreate arranges the two video surfaces, shows the
 * contact name and the speaker label, wires the four buttons, and registers a call-state listener
 * that finishes the activity on CallEnd or Error. Video follows the activity lifecycle through
 * onVideoResume, onVideoPause and onVideoDestroy, and onDestroy unregisters the listener.
 */
package com.veltebex.vphone.activity;

import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.veltebex.vphone.R;
import com.veltebex.vphone.config.DMCallState;
import com.veltebex.vphone.inter.DMModelCallBack;
import com.veltebex.vphone.inter.DMVPhoneModel;

/**
 * 通话中界面：远端与本地视频、免提、截图、开门、挂断；通话结束时关闭
 */
public class Act_Call extends BaseActivity2 implements View.OnClickListener {

    private TextView speakerView;

    private final DMModelCallBack.DMCallStateListener callStateListener = new DMModelCallBack.DMCallStateListener() {
        @Override
        public void callState(DMCallState state, String message) {
            if (state == DMCallState.CallEnd || state == DMCallState.Error) {
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yj_act_call);
        DMVPhoneModel.fixZOrder((SurfaceView) findViewById(R.id.remote_video), (SurfaceView) findViewById(R.id.local_video));
        ((TextView) findViewById(R.id.contact_name)).setText(DMVPhoneModel.getDisplayName(this));
        speakerView = (TextView) findViewById(R.id.speaker);
        showSpeaker();
        speakerView.setOnClickListener(this);
        findViewById(R.id.snapshot).setOnClickListener(this);
        findViewById(R.id.ll_opendoor).setOnClickListener(this);
        findViewById(R.id.ll_hang_up).setOnClickListener(this);
        DMVPhoneModel.addCallStateListener(callStateListener);
    }

    private void showSpeaker() {
        // The label names the action a tap will take, so it re-reads the current state after each
        // toggle.
        speakerView.setText(DMVPhoneModel.isSpeakerEnable() ? "关闭免提" : "打开免提");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.speaker) {
            DMVPhoneModel.enableSpeaker(!DMVPhoneModel.isSpeakerEnable());
            showSpeaker();
        } else if (id == R.id.snapshot) {
            String path = DMVPhoneModel.takeSnapshot(this);
            // An empty path is treated as a failure; otherwise the saved path is shown.
            Toast.makeText(this, path.isEmpty() ? "截图失败" : "截图已保存：" + path, Toast.LENGTH_SHORT).show();
        } else if (id == R.id.ll_opendoor) {
            // Only a return of 0 gets a success toast; any other value shows nothing.
            if (DMVPhoneModel.openDoor() == 0) {
                Toast.makeText(this, R.string.dm_open_succeed, Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.ll_hang_up) {
            // A nonzero result closes the screen at once. On 0 the screen stays open until the
            // listener reports CallEnd or Error.
            if (DMVPhoneModel.refuseCall() != 0) {
                finish();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        DMVPhoneModel.onVideoResume();
    }

    @Override
    protected void onPause() {
        DMVPhoneModel.onVideoPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Unregistering first stops callbacks from reaching a destroyed activity.
        DMVPhoneModel.removeCallStateListener(callStateListener);
        DMVPhoneModel.onVideoDestroy();
        super.onDestroy();
    }
}
