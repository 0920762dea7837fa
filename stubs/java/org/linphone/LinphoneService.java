// Stand-in for the SIP stack's service: while it runs, LinphoneManager and its core exist. An
// incoming call starts the activity set for it (by default the intercom SDK's Act_CallIncoming).
package org.linphone;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.veltebex.vphone.activity.Act_CallIncoming;

import org.linphone.core.DMVPhoneCoreListenerBase;
import org.linphone.core.LinphoneCall;
import org.linphone.core.LinphoneCore;

public class LinphoneService extends Service {

    private static volatile LinphoneService instance;

    public static boolean isReady() {
        return instance != null;
    }

    public static LinphoneService instance() {
        return instance;
    }

    private Class<? extends Activity> incomingReceivedActivity = Act_CallIncoming.class;

    @Override
    public void onCreate() {
        super.onCreate();
        // Only the SIP core is started here. The linphone-android service also builds its
        // status-bar notification and runs in the foreground; this one does neither.
        LinphoneManager.createAndStart();
        LinphoneManager.getLc().addListener(new DMVPhoneCoreListenerBase() {
            @Override
            public void callState(LinphoneCore lc, LinphoneCall call, LinphoneCall.State state, String message) {
                if (state == LinphoneCall.State.IncomingReceived) {
                    startActivity(new Intent(LinphoneService.this, incomingReceivedActivity)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
            }
        });
        instance = this;
    }

    @Override
    public void onDestroy() {
        instance = null;
        LinphoneManager.destroy();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void setActivityToLaunchOnIncomingReceived(Class<? extends Activity> activityClass) {
        incomingReceivedActivity = activityClass;
    }
}
