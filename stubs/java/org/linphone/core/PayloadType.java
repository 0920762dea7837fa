// Stand-in for the SIP stack: a codec the core offers.
package org.linphone.core;

public class PayloadType {

    private final String mime;

    PayloadType(String mime) {
        this.mime = mime;
    }

    public String getMime() {
        return mime;
    }
}
