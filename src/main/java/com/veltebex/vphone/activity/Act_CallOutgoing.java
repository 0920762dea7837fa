/*
 * Shows the screen for an outgoing call while it is being set up, and lets the user mute the
 * microphone, switch between speaker and handset, and hang up. onResume registers coreListener and
 * picks the first call in an outgoing state as outgoingCall, and onPause removes the listener
 * again. The listener closes the screen when no calls remain or the tracked call ends. It hands
 * over to Act_Call once that call is connected or streaming. DMConstants.logo chooses the layout
 * and whether the extra handset, hands-free, hang-up and logs controls are wired.
 */
package com.veltebex.vphone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltebex.vphone.R;
import com.veltebex.vphone.util.DebugLog;
import com.veltebex.vphone.config.DMConstants;

import org.linphone.LinphoneManager;
import org.linphone.LinphoneUtils;
import org.linphone.core.DMVPhoneCoreListenerBase;
import org.linphone.core.LinphoneAddress;
import org.linphone.core.LinphoneCall;
import org.linphone.core.LinphoneCore;
import org.linphone.mediastream.Log;

/**
 * 外拨操作
 */
public class Act_CallOutgoing extends BaseActivity2 implements View.OnClickListener {
	/**
	 * Set in onCreate and onResume and cleared in onDestroy, so it refers to this screen only
	 * while it exists.
	 */
	private static Act_CallOutgoing instance;
	/**
	 * Filled in onResume, and the listener compares incoming calls against it by reference.
	 */
	private LinphoneCall outgoingCall;

	private TextView contactNameView;
	private TextView contactNumberView;
	private ImageView contactPictureView;
	private ImageView microButton;
	private ImageView speakerButton;
	private ImageView hangUpButton; 
	private LinearLayout handsetLayout;
	private LinearLayout handfreeLayout;
	private boolean speakerOn;
	private boolean microMuted;
	private DMVPhoneCoreListenerBase coreListener;


	/**
	 * Used by both hang-up controls and the back and home keys; the isFinishing check avoids
	 * finishing the activity twice.
	 */
	private void hangUpCall() {
		LinphoneManager.getLc().terminateCall(outgoingCall);
		if (!isFinishing()) {
			finish();
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.micro) {
			// The flag is flipped first, so the icon and the core both receive the new state, for
			// example muted after the first tap.
			microMuted = !microMuted;
			if (microMuted){
				microButton.setImageResource(R.drawable.dm_micro_selected);
			} else {
				microButton.setImageResource(R.drawable.dm_micro_default);
			}
			LinphoneManager.getLc().muteMic(microMuted);
		} else if (id == R.id.speaker) {
			speakerOn = !speakerOn;
			if (speakerOn){
				speakerButton.setImageResource(R.mipmap.yj_speaker);
			} else {
				speakerButton.setImageResource(R.mipmap.yj_speaker_gray);
			}
			LinphoneManager.getLc().enableSpeaker(speakerOn);
		} else if (id == R.id.hang_up || id == R.id.ll_hang_up) {
			hangUpCall();
		} else if (id == R.id.ll_logs) {
			DebugLog.debug(activityName, "View logs");
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		instance = this;
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// Only the YOHO layout gets the ll_* controls that are wired further down.
		if(DMConstants.logo == DMConstants.YOHO)
		{
			setContentView(R.layout.yoho_act_call_outgoing);
		}
		else
		{
			setContentView(R.layout.yj_act_call_outgoing);
		}
		contactNameView = (TextView) findViewById(R.id.contact_name);
		contactNumberView = (TextView) findViewById(R.id.contact_number);
		contactPictureView = (ImageView) findViewById(R.id.contact_picture);

		microMuted = false;
		speakerOn = false;

		microButton = (ImageView) findViewById(R.id.micro);
		microButton.setOnClickListener(this);

		speakerButton = (ImageView) findViewById(R.id.speaker);
		speakerButton.setOnClickListener(this);

		// speakerOn was just set to false, so the icon always starts gray and the core speaker is
		// forced off to match it.
		if (!speakerOn){
			speakerButton.setImageResource(R.mipmap.yj_speaker_gray);
		}
		LinphoneManager.getLc().enableSpeaker(speakerOn);

		if(DMConstants.logo == DMConstants.YOHO)
		{
			handsetLayout = (LinearLayout) findViewById(R.id.ll_handset);
			handfreeLayout = (LinearLayout)findViewById(R.id.ll_handfree);
			// The pressed states mirror speakerOn: hands-free is shown pressed only when the
			// speaker is on.
			handfreeLayout.setPressed(speakerOn);
			handsetLayout.setPressed(!speakerOn);

			handfreeLayout.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {

					boolean ret = false;
					// Consuming ACTION_DOWN is needed for the view to receive the later ACTION_UP,
					// and the switch happens on release.
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						ret = true;
					} else if (event.getAction() == MotionEvent.ACTION_UP) {
						ret = true;
						handfreeLayout.setPressed(true);
						handsetLayout.setPressed(false);
						speakerOn = true;
						LinphoneManager.getLc().enableSpeaker(speakerOn);
					}
					return ret; }
			});

			handsetLayout.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {

					boolean ret = false;
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						ret = true;
					} else if (event.getAction() == MotionEvent.ACTION_UP) {
						ret = true;
						handfreeLayout.setPressed(false);
						handsetLayout.setPressed(true);
						speakerOn = false;
						LinphoneManager.getLc().enableSpeaker(speakerOn);
					}
					return ret; }
			});

			findViewById(R.id.ll_hang_up).setOnClickListener(this);
			findViewById(R.id.ll_logs).setOnClickListener(this);
		}

		// These flags let the call screen appear over the lock screen and wake the display.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
				| WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);

		hangUpButton = (ImageView) findViewById(R.id.hang_up);
		hangUpButton.setOnClickListener(this);

		coreListener = new DMVPhoneCoreListenerBase() {
			@Override
			public void callState(LinphoneCore lc, LinphoneCall call, LinphoneCall.State cstate, String message) {
				// Any state change that leaves zero calls closes the screen, even when
				// outgoingCall was never set.
				if (LinphoneManager.getLc().getCallsNb() == 0) {
					finish();
					return;
				}

				if (call == outgoingCall && LinphoneCall.State.CallEnd == cstate) {
					finish();
				}

				// Connected or StreamsRunning on the tracked call means it was answered, so the
				// in-call screen replaces this one.
				if (call == outgoingCall && (LinphoneCall.State.Connected == cstate || LinphoneCall.State.StreamsRunning == cstate)) {
					Intent intent = new Intent(Act_CallOutgoing.this, Act_Call.class);
					startActivity(intent);
					finish();
				}
			}
		};
		// super.onCreate runs last, after the layout and listener are set up, and it is where
		// BaseActivity2 fills activityName and mainHandler.
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		instance = null;
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The keys hang up only while LinphoneManager exists, and the event is still passed to
		// super afterward.
		if (LinphoneManager.isInstanciated()) {
			if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
				hangUpCall();
			}
		}
		return super.onKeyDown(keyCode, event);
	}


	@Override
	protected void onPause() {
		LinphoneCore lc = LinphoneManager.getLcIfManagerNotDestroyedOrNull();
		if (lc != null) {
			// Removing the listener on pause stops call callbacks from reaching a screen that is
			// not in front.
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
		// Only the first call in any of the four outgoing states is kept. For example, with one
		// StreamsRunning call listed before an OutgoingRinging call, the ringing one is chosen.
		if (LinphoneManager.getLcIfManagerNotDestroyedOrNull() != null) {
			for (LinphoneCall call : LinphoneUtils.getLinphoneCalls(LinphoneManager.getLc())) {
				if (LinphoneCall.State.OutgoingInit == call.getState() || LinphoneCall.State.OutgoingProgress == call.getState()
						|| LinphoneCall.State.OutgoingRinging == call.getState() || LinphoneCall.State.OutgoingEarlyMedia == call.getState()) {
					outgoingCall = call;
					break;
				}
			}
		}
		// Without a tracked call, the screen logs the problem and closes before it reads a remote
		// address.
		if (outgoingCall == null) {
			Log.e("Couldn't find outgoing call");
			finish();
			return;
		}
		LinphoneAddress address = outgoingCall.getRemoteAddress();
		contactNumberView.setText(address.asStringUriOnly());
	}
}
