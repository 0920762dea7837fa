// Stand-in for the SIP stack's settings: there is no video here, so these change nothing.
package org.linphone;

public class LinphonePreferences {

    private static final LinphonePreferences INSTANCE = new LinphonePreferences();

    public static LinphonePreferences instance() {
        return INSTANCE;
    }

    public void setAutomaticallyAcceptVideoRequests(boolean accept) {
    }

    public void setInitiateVideoCall(boolean initiate) {
    }

    public void enableVideo(boolean enable) {
    }

    public void setDebugEnabled(boolean enabled) {
    }

    public void disableProvisioningLoginView() {
    }

    public void setPreferredVideoSize(String size) {
    }
}
