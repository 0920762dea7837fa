package com.veltebex.vphone.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.veltebex.vphone.R;
import com.veltebex.vphone.util.DebugLog;
import com.veltebex.vphone.config.DMConstants;
import com.veltebex.vphone.inter.DMVPhoneModel;

import org.linphone.LinphoneManager;
import org.linphone.LinphoneUtils;
import org.linphone.core.DMVPhoneCoreListenerBase;
import org.linphone.core.LinphoneAddress;
import org.linphone.core.LinphoneCall;
import org.linphone.core.LinphoneCallParams;
import org.linphone.core.LinphoneCore;
import org.linphone.mediastream.Log;

/**
 * Activity displayed when an incoming call is received
 */
public class Act_CallIncoming extends BaseActivity2 implements View.OnClickListener {
    private static Act_CallIncoming instance;

    private LinphoneCall incomingCall;

    private TextView contactNameView;
    private TextView contactNumberView;
    private ImageView contactPictureView;

    private DMVPhoneCoreListenerBase coreListener;

    private final int state = 0;
    private boolean screenOn;
    int unlockMode = 1;
    private LinearLayout acceptUnlockLayout;
    private LinearLayout declineUnlockLayout;
    private ImageView acceptButton;
    private ImageView declineButton;

    private static final String[] requiredPermissions = new String[]{
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA,
    };


    private void hangUpCall() {
        LinphoneManager.getLc().terminateCall(incomingCall);
        finish();
    }

    private void acceptCall() {
        LinphoneCallParams params = LinphoneManager.getLc().createCallParams(incomingCall);

        if (!LinphoneManager.getInstance().acceptCallWithParams(incomingCall, params)) {
            Toast.makeText(this, "接听时发生一个未知错误", Toast.LENGTH_LONG).show();
        } else {
            startActivity(new Intent(this, Act_Call.class));
            finish();
        }
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_logs) {
            DebugLog.debug(activityName, "Couldn't view logs now!");
        } else if (id == R.id.ll_answer || id == R.id.accept) {
            acceptCall();
        } else if (id == R.id.ll_opendoor) {
            if (DMVPhoneModel.openDoor() == 0) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.dm_open_succeed), Toast.LENGTH_LONG).show();
            }
        } else if (id == R.id.ll_ignore || id == R.id.decline) {
            hangUpCall();
        }
    }


    @Override
    @SuppressLint("NewApi")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if(DMConstants.logo == DMConstants.YOHO)
        {
            setContentView(R.layout.yoho_act_call_incoming);
        }
        else
        {
            setContentView(R.layout.yj_act_call_incoming);
        }
        contactNameView = (TextView) findViewById(R.id.contact_name);
        contactNumberView = (TextView) findViewById(R.id.contact_number);
        contactPictureView = (ImageView) findViewById(R.id.contact_picture);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            screenOn = powerManager.isInteractive();
        } else {
            screenOn= powerManager.isScreenOn();
        }
        int mScreenWidth= getResources().getDisplayMetrics().widthPixels;
        acceptUnlockLayout = (LinearLayout)findViewById(R.id.acceptUnlock);
        declineUnlockLayout = (LinearLayout)findViewById(R.id.declineUnlock);
        acceptButton = (ImageView) findViewById(R.id.accept);
        declineButton = (ImageView) findViewById(R.id.decline);

        acceptButton.setOnClickListener(this);
        declineButton.setOnClickListener(this);

        findViewById(R.id.ll_logs).setOnClickListener(this);
        findViewById(R.id.ll_opendoor).setOnClickListener(this);
        findViewById(R.id.ll_answer).setOnClickListener(this);
        findViewById(R.id.ll_ignore).setOnClickListener(this);

        coreListener = new DMVPhoneCoreListenerBase() {
            @Override
            public void callState(LinphoneCore lc, LinphoneCall call, LinphoneCall.State cstate, String message) {
                if (LinphoneManager.getLc().getCallsNb() == 0) {
                    finish();
                    return;
                }

                if (call == incomingCall && LinphoneCall.State.CallEnd == cstate) {
                    finish();
                }

                if (cstate == LinphoneCall.State.StreamsRunning) {
                    // re-apply the current speaker setting once the streams are running
                    LinphoneManager.getLc().enableSpeaker(LinphoneManager.getLc().isSpeakerEnabled());
                }
            }
        };

        instance = this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (LinphoneManager.isInstanciated()) {
            if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
                LinphoneManager.getLc().terminateCall(incomingCall);
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onPause() {
        LinphoneCore lc = LinphoneManager.getLcIfManagerNotDestroyedOrNull();
        if (lc != null) {
            lc.removeListener(coreListener);
        }

        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        instance = this;

        LinphoneCore lc = LinphoneManager.getLcIfManagerNotDestroyedOrNull();
        if (lc != null) {
            lc.addListener(coreListener);
        }

        if (LinphoneManager.getLcIfManagerNotDestroyedOrNull() != null) {
            for (LinphoneCall call : LinphoneUtils.getLinphoneCalls(LinphoneManager.getLc())) {
                if (LinphoneCall.State.IncomingReceived == call.getState()) {
                    incomingCall = call;
                    break;
                }
            }
        }

        if (incomingCall == null) {
            Log.e("Couldn't find incoming call");
            finish();
            return;
        }

        LinphoneAddress address = incomingCall.getRemoteAddress();

        contactNumberView.setText(address.asStringUriOnly());
    }
}
