// Stand-in for the SIP stack: a SIP MESSAGE; no delivery report ever comes here.
package org.linphone.core;

public class LinphoneChatMessage {

    public interface LinphoneChatMessageListener {
    }

    LinphoneChatMessage() {
    }

    public void setListener(LinphoneChatMessageListener listener) {
    }
}
