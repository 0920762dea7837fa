/*
 * Implements each LinphoneCoreListener callback here with an empty body, and fileTransferSend
 * simply returns 0. A subclass overrides only the events it cares about, and all other events are
 * ignored. Because the class is concrete, it can also be registered directly as a listener that
 * does nothing.
 */
package org.linphone.core;

import java.nio.ByteBuffer;

public class DMVPhoneCoreListenerBase implements LinphoneCoreListener {

    @Override
    public void globalState(LinphoneCore lc, LinphoneCore.GlobalState state, String message) {
    }

    /**
     * Call state transitions are dropped here; subclasses that track calls override this method.
     */
    @Override
    public void callState(LinphoneCore lc, LinphoneCall call, LinphoneCall.State cstate, String message) {
    }
    @Override
    public void callStatsUpdated(LinphoneCore lc, LinphoneCall call,
                                 LinphoneCallStats stats) {

    }

    @Override
    public void ecCalibrationStatus(LinphoneCore lc,
                                    LinphoneCore.EcCalibratorStatus status, int delay_ms, Object data) {

    }

    @Override
    public void infoReceived(LinphoneCore lc, LinphoneCall call,
                             LinphoneInfoMessage info) {
    }

    /**
     * One of two notifyReceived overloads. This one gets raw event bytes from an address, and the
     * one below gets an event with its content. A subclass must override the overload the core
     * actually calls.
     */
    @Override
    public void notifyReceived(LinphoneCore lc, LinphoneCall call, LinphoneAddress from, byte[] event) {

    }

    @Override
    public void publishStateChanged(LinphoneCore lc, LinphoneEvent ev, PublishState state) {
    }

    @Override
    public void notifyPresenceReceived(LinphoneCore lc, LinphoneFriend friend) {
    }

    @Override
    public void displayStatus(LinphoneCore lc, String message) {
    }

    @Override
    public void fileTransferProgressIndication(LinphoneCore lc,
                                               LinphoneChatMessage message, LinphoneContent content, int progress) {
    }

    @Override
    public void fileTransferRecv(LinphoneCore lc, LinphoneChatMessage message,
                                 LinphoneContent content, byte[] buffer, int size) {
    }

    /**
     * The only callback here that returns a value. It writes nothing into buffer and returns 0.
     */
    @Override
    public int fileTransferSend(LinphoneCore lc, LinphoneChatMessage message,
                                LinphoneContent content, ByteBuffer buffer, int size) {
        return 0;
    }

    /**
     * Incoming chat messages are ignored unless a subclass overrides this method.
     */
    @Override
    public void messageReceived(LinphoneCore lc, LinphoneChatRoom cr,
                                LinphoneChatMessage message) {

    }

    /**
     * Registration state changes for each proxy configuration arrive here and are dropped by
     * default.
     */
    @Override
    public void registrationState(LinphoneCore lc,
                                  LinphoneProxyConfig cfg, LinphoneCore.RegistrationState cstate, String smessage) {

    }

    @Override
    public void show(LinphoneCore lc) {
    }

    @Override
    public void transferState(LinphoneCore lc, LinphoneCall call,
                              LinphoneCall.State cstate) {

    }

    @Override
    public void uploadProgressIndication(LinphoneCore lc, int offset, int total) {

    }

    @Override
    public void uploadStateChanged(LinphoneCore lc,
                                   LinphoneCore.LogCollectionUploadState state, String info) {

    }

    @Override
    public void friendListCreated(LinphoneCore lc, LinphoneFriendList list) {

    }

    @Override
    public void friendListRemoved(LinphoneCore lc, LinphoneFriendList list) {

    }

    @Override
    public void newSubscriptionRequest(LinphoneCore lc, LinphoneFriend lf, String url) {

    }

    @Override
    public void notifyReceived(LinphoneCore lc, LinphoneEvent linphoneEvent, String s, LinphoneContent linphoneContent) {

    }

    @Override
    public void subscriptionStateChanged(LinphoneCore lc, LinphoneEvent ev,
                                         SubscriptionState state) {

    }

    @Override
    public void configuringStatus(LinphoneCore lc,
                                  LinphoneCore.RemoteProvisioningState state, String message) {

    }

    /**
     * The DTMF digit arrives as an int and is ignored by default.
     */
    @Override
    public void dtmfReceived(LinphoneCore lc, LinphoneCall call, int dtmf) {

    }

    @Override
    public void callEncryptionChanged(LinphoneCore lc, LinphoneCall call,
                                      boolean encrypted, String authenticationToken) {

    }

    @Override
    public void isComposingReceived(LinphoneCore lc, LinphoneChatRoom cr) {

    }

    /**
     * Both authentication callbacks are empty, so this base supplies no credentials when the core
     * asks for them.
     */
    @Override
    public void authenticationRequested(LinphoneCore lc,
                                        LinphoneAuthInfo authInfo, LinphoneCore.AuthMethod method) {
    }

    @Override
    public void authInfoRequested(LinphoneCore lc, String realm,
                                  String username, String domain) {
    }

    @Override
    public void displayWarning(LinphoneCore lc, String message) {
    }

    @Override
    public void displayMessage(LinphoneCore lc, String message) {

    }


}
