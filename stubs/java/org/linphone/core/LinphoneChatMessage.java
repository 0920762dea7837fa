// Stand-in for the SIP stack: a SIP MESSAGE; no delivery report ever comes here.
package org.linphone.core;

public class LinphoneChatMessage {

    public interface LinphoneChatMessageListener {
    }

    private final String text;

    LinphoneChatMessage(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setListener(LinphoneChatMessageListener listener) {
    }
}
