// Stand-in for the SIP stack: a SIP address such as sip:user@domain:port.
package org.linphone.core;

public class LinphoneAddress {

    public enum TransportType {
        LinphoneTransportTcp
    }

    private final String uri;

    LinphoneAddress(String uri) {
        this.uri = uri;
    }

    public String asStringUriOnly() {
        return uri;
    }

    public String getUserName() {
        String s = uri.startsWith("sip:") ? uri.substring(4) : uri;
        int at = s.indexOf('@');
        return at < 0 ? s : s.substring(0, at);
    }
}
