// Stand-in for the SIP stack: the events of a LinphoneCore. DMVPhoneCoreListenerBase (given) implements
// every method empty.
package org.linphone.core;

import java.nio.ByteBuffer;

/**
 * Of these events, the LinphoneCore here only ever fires registrationState, callState,
 * messageReceived and dtmfReceived; the real core also reports the rest.
 */
public interface LinphoneCoreListener {

    void globalState(LinphoneCore lc, LinphoneCore.GlobalState state, String message);

    void callState(LinphoneCore lc, LinphoneCall call, LinphoneCall.State cstate, String message);

    void callStatsUpdated(LinphoneCore lc, LinphoneCall call, LinphoneCallStats stats);

    void ecCalibrationStatus(LinphoneCore lc, LinphoneCore.EcCalibratorStatus status, int delay_ms, Object data);

    void infoReceived(LinphoneCore lc, LinphoneCall call, LinphoneInfoMessage info);

    void notifyReceived(LinphoneCore lc, LinphoneCall call, LinphoneAddress from, byte[] event);

    void publishStateChanged(LinphoneCore lc, LinphoneEvent ev, PublishState state);

    void notifyPresenceReceived(LinphoneCore lc, LinphoneFriend friend);

    void displayStatus(LinphoneCore lc, String message);

    void fileTransferProgressIndication(LinphoneCore lc, LinphoneChatMessage message, LinphoneContent content, int progress);

    void fileTransferRecv(LinphoneCore lc, LinphoneChatMessage message, LinphoneContent content, byte[] buffer, int size);

    int fileTransferSend(LinphoneCore lc, LinphoneChatMessage message, LinphoneContent content, ByteBuffer buffer, int size);

    void messageReceived(LinphoneCore lc, LinphoneChatRoom cr, LinphoneChatMessage message);

    void registrationState(LinphoneCore lc, LinphoneProxyConfig cfg, LinphoneCore.RegistrationState cstate, String smessage);

    void show(LinphoneCore lc);

    void transferState(LinphoneCore lc, LinphoneCall call, LinphoneCall.State cstate);

    void uploadProgressIndication(LinphoneCore lc, int offset, int total);

    void uploadStateChanged(LinphoneCore lc, LinphoneCore.LogCollectionUploadState state, String info);

    void friendListCreated(LinphoneCore lc, LinphoneFriendList list);

    void friendListRemoved(LinphoneCore lc, LinphoneFriendList list);

    void newSubscriptionRequest(LinphoneCore lc, LinphoneFriend lf, String url);

    void notifyReceived(LinphoneCore lc, LinphoneEvent linphoneEvent, String s, LinphoneContent linphoneContent);

    void subscriptionStateChanged(LinphoneCore lc, LinphoneEvent ev, SubscriptionState state);

    void configuringStatus(LinphoneCore lc, LinphoneCore.RemoteProvisioningState state, String message);

    void dtmfReceived(LinphoneCore lc, LinphoneCall call, int dtmf);

    void callEncryptionChanged(LinphoneCore lc, LinphoneCall call, boolean encrypted, String authenticationToken);

    void isComposingReceived(LinphoneCore lc, LinphoneChatRoom cr);

    void authenticationRequested(LinphoneCore lc, LinphoneAuthInfo authInfo, LinphoneCore.AuthMethod method);

    void authInfoRequested(LinphoneCore lc, String realm, String username, String domain);

    void displayWarning(LinphoneCore lc, String message);

    void displayMessage(LinphoneCore lc, String message);
}
