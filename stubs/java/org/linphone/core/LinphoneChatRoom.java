// Stand-in for the SIP stack: a SIP MESSAGE conversation; there is no SIP server here, so sent
// messages reach nobody.
package org.linphone.core;

public class LinphoneChatRoom {

    LinphoneChatRoom() {
    }

    public LinphoneChatMessage createLinphoneChatMessage(String text) {
        return new LinphoneChatMessage(text);
    }

    public void sendChatMessage(LinphoneChatMessage message) {
    }
}
