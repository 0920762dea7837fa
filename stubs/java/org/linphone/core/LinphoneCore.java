// Stand-in for the SIP stack's core: there is no SIP server or media here. An added account
// registers at once (RegistrationProgress, then RegistrationOk); an outgoing call goes
// OutgoingInit, then OutgoingRinging, and rings until it is terminated (CallEnd, CallReleased),
// since nobody answers. Door stations can't be had either: receiveCall, receiveMessage and
// receiveDtmf are how one reaches this phone (a call, a SIP MESSAGE, a key press); an incoming call
// rings (IncomingReceived) until it is accepted (Connected, StreamsRunning) or terminated.
// Listeners hear every change on the main thread (a call's change at once when made there).
package org.linphone.core;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class LinphoneCore {

    public enum RegistrationState {
        RegistrationNone, RegistrationProgress, RegistrationOk, RegistrationCleared, RegistrationFailed
    }

    /**
     * These enums are empty here, while the real core's enums list their states; nothing here ever
     * reports them.
     */
    public enum GlobalState {
    }

    public enum EcCalibratorStatus {
    }

    public enum LogCollectionUploadState {
    }

    public enum RemoteProvisioningState {
    }

    public enum AuthMethod {
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<LinphoneCoreListener> listeners = new CopyOnWriteArrayList<>();
    private final List<LinphoneCall> calls = new CopyOnWriteArrayList<>();
    private final List<LinphoneProxyConfig> proxies = new CopyOnWriteArrayList<>();
    private final Map<String, LinphoneChatRoom> chatRooms = new HashMap<>();
    /**
     * A fixed list of two codecs, returned as the same array on each call, whereas the real core
     * reports the codecs it supports.
     */
    private final PayloadType[] videoCodecs = {new PayloadType("VP8"), new PayloadType("H264")};
    private volatile boolean networkReachable = true;
    private volatile boolean speakerEnabled;

    public void addListener(LinphoneCoreListener listener) {
        listeners.add(listener);
    }

    public void removeListener(LinphoneCoreListener listener) {
        listeners.remove(listener);
    }

    private void registration(final LinphoneProxyConfig cfg, final RegistrationState state, final String message) {
        main.post(new Runnable() {
            @Override
            public void run() {
                for (LinphoneCoreListener l : listeners) {
                    l.registrationState(LinphoneCore.this, cfg, state, message);
                }
            }
        });
    }

    /** Heard at once when the change is made on the main thread, else posted to it. */
    private void callState(final LinphoneCall call, final LinphoneCall.State state, final String message) {
        call.state = state;
        Runnable hear = new Runnable() {
            @Override
            public void run() {
                for (LinphoneCoreListener l : listeners) {
                    l.callState(LinphoneCore.this, call, state, message);
                }
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            hear.run();
        } else {
            main.post(hear);
        }
    }

    public void addProxyConfig(LinphoneProxyConfig cfg) {
        proxies.add(cfg);
        registration(cfg, RegistrationState.RegistrationProgress, "Registration in progress");
        registration(cfg, RegistrationState.RegistrationOk, "Registration successful");
    }

    public void removeProxyConfig(LinphoneProxyConfig cfg) {
        if (proxies.remove(cfg)) {
            registration(cfg, RegistrationState.RegistrationCleared, "Unregistration done");
        }
    }

    public LinphoneProxyConfig[] getProxyConfigList() {
        return proxies.toArray(new LinphoneProxyConfig[0]);
    }

    public void refreshRegisters() {
        for (LinphoneProxyConfig cfg : proxies) {
            registration(cfg, RegistrationState.RegistrationOk, "Registration successful");
        }
    }

    public LinphoneCall invite(String uri) {
        final LinphoneCall call = new LinphoneCall(new LinphoneAddress(uri));
        calls.add(call);
        callState(call, LinphoneCall.State.OutgoingInit, "Starting outgoing call");
        main.post(new Runnable() {
            @Override
            public void run() {
                if (call.state == LinphoneCall.State.OutgoingInit) {
                    callState(call, LinphoneCall.State.OutgoingRinging, "Remote ringing");
                }
            }
        });
        return call;
    }

    public LinphoneCall receiveCall(String fromUri) {
        LinphoneCall call = new LinphoneCall(new LinphoneAddress(fromUri));
        calls.add(call);
        callState(call, LinphoneCall.State.IncomingReceived, "Incoming call");
        return call;
    }

    public boolean acceptCall(LinphoneCall call) {
        if (call == null || call.state != LinphoneCall.State.IncomingReceived) {
            return false;
        }
        callState(call, LinphoneCall.State.Connected, "Connected");
        callState(call, LinphoneCall.State.StreamsRunning, "Streams running");
        return true;
    }

    public void receiveMessage(String fromUri, String text) {
        final LinphoneChatRoom room = getOrCreateChatRoom(fromUri);
        final LinphoneChatMessage message = new LinphoneChatMessage(text);
        main.post(new Runnable() {
            @Override
            public void run() {
                for (LinphoneCoreListener l : listeners) {
                    l.messageReceived(LinphoneCore.this, room, message);
                }
            }
        });
    }

    public void receiveDtmf(final LinphoneCall call, final int dtmf) {
        main.post(new Runnable() {
            @Override
            public void run() {
                for (LinphoneCoreListener l : listeners) {
                    l.dtmfReceived(LinphoneCore.this, call, dtmf);
                }
            }
        });
    }

    public void terminateCall(LinphoneCall call) {
        if (call != null && calls.remove(call)) {
            callState(call, LinphoneCall.State.CallEnd, "Call terminated");
            callState(call, LinphoneCall.State.CallReleased, "Call released");
        }
    }

    public void terminateAllCalls() {
        for (LinphoneCall call : calls) {
            terminateCall(call);
        }
    }

    public int getCallsNb() {
        return calls.size();
    }

    public LinphoneCall[] getCalls() {
        return calls.toArray(new LinphoneCall[0]);
    }

    /**
     * Gives the oldest call in any state, a ringing incoming one included, whereas the real core's
     * current call is the one in progress.
     */
    public LinphoneCall getCurrentCall() {
        LinphoneCall[] all = getCalls();
        return all.length == 0 ? null : all[0];
    }

    public LinphoneCallParams createCallParams(LinphoneCall call) {
        return new LinphoneCallParams();
    }

    /**
     * Always false, and terminateConference does nothing, because no conference can be started
     * here; the real core reports and ends its conference.
     */
    public boolean isInConference() {
        return false;
    }

    public void terminateConference() {
    }

    public synchronized LinphoneChatRoom getOrCreateChatRoom(String to) {
        LinphoneChatRoom room = chatRooms.get(to);
        if (room == null) {
            room = new LinphoneChatRoom();
            chatRooms.put(to, room);
        }
        return room;
    }

    /**
     * Only the flag is stored, and neither invite nor the registrations look at it, whereas the
     * real core drops and restores its registrations on a change.
     */
    public void setNetworkReachable(boolean reachable) {
        networkReachable = reachable;
    }

    public boolean isNetworkReachable() {
        return networkReachable;
    }

    public void enableSpeaker(boolean enable) {
        speakerEnabled = enable;
    }

    public boolean isSpeakerEnabled() {
        return speakerEnabled;
    }

    public PayloadType[] getVideoCodecs() {
        return videoCodecs;
    }

    /**
     * Does nothing here; the real core turns the codec on or off for later calls.
     */
    public void enablePayloadType(PayloadType payloadType, boolean enable) throws LinphoneCoreException {
    }

    // No audio or video devices exist here, so these settings change nothing.

    public void muteMic(boolean mute) {
    }

    public void enableVideo(boolean capture, boolean display) {
    }

    public void enableKeepAlive(boolean enable) {
    }

    public void enableEchoCancellation(boolean enable) {
    }

    public void enableEchoLimiter(boolean enable) {
    }

    public void setVideoDevice(int id) {
    }

    public void setDeviceRotation(int rotation) {
    }

    public void setVideoWindow(Object window) {
    }

    public void setPreviewWindow(Object window) {
    }
}
