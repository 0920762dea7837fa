// Stand-in for the SIP stack's app-level manager: owns the one LinphoneCore while LinphoneService
// runs, places outgoing calls, accepts incoming ones, and forwards every call state, received
// SIP MESSAGE text and key press to the intercom SDK (CallBridge).
package org.linphone;

import android.net.ConnectivityManager;

import com.veltebex.vphone.inter.CallBridge;

import org.linphone.core.DMVPhoneCoreListenerBase;
import org.linphone.core.LinphoneCall;
import org.linphone.core.LinphoneCallParams;
import org.linphone.core.LinphoneChatMessage;
import org.linphone.core.LinphoneChatRoom;
import org.linphone.core.LinphoneCore;

public class LinphoneManager implements LinphoneChatMessage.LinphoneChatMessageListener {

    private static volatile LinphoneManager instance;

    private final LinphoneCore lc = new LinphoneCore();

    private LinphoneManager() {
        lc.addListener(new DMVPhoneCoreListenerBase() {
            @Override
            public void callState(LinphoneCore lc, LinphoneCall call, LinphoneCall.State cstate, String message) {
                CallBridge.notifyCallState(cstate, call.getRemoteContact());
            }

            @Override
            public void messageReceived(LinphoneCore lc, LinphoneChatRoom cr, LinphoneChatMessage message) {
                CallBridge.notifyRegisterState(message.getText(), LinphoneService.instance());
            }

            @Override
            public void dtmfReceived(LinphoneCore lc, LinphoneCall call, int dtmf) {
                CallBridge.notifyKeyEvent(dtmf);
            }
        });
    }

    static synchronized void createAndStart() {
        if (instance == null) {
            instance = new LinphoneManager();
        }
    }

    static synchronized void destroy() {
        if (instance != null) {
            instance.lc.terminateAllCalls();
            instance = null;
        }
    }

    public static LinphoneManager getInstance() {
        return instance;
    }

    public static boolean isInstanciated() {
        return instance != null;
    }

    /** Null while LinphoneService is not running. */
    public static LinphoneCore getLc() {
        return getLcIfManagerNotDestroyedOrNull();
    }

    public static LinphoneCore getLcIfManagerNotDestroyedOrNull() {
        LinphoneManager manager = instance;
        return manager == null ? null : manager.lc;
    }

    /**
     * displayName is ignored here; linphone-android's manager sets it on the address it calls.
     */
    public void newOutgoingCall(String to, String displayName) {
        lc.invite(to);
    }

    /**
     * params are ignored here; linphone-android's manager passes them on to the core's
     * acceptCallWithParams.
     */
    public boolean acceptCallWithParams(LinphoneCall call, LinphoneCallParams params) {
        return lc.acceptCall(call);
    }

    public void connectivityChanged(ConnectivityManager cm, boolean noConnectivity) {
        lc.setNetworkReachable(!noConnectivity);
    }
}
