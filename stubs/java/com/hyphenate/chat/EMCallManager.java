// Stand-in for the IM SDK call manager: no call service or camera here, so a call is placed and
// nobody answers until it is ended.
package com.hyphenate.chat;

public class EMCallManager {

    EMCallManager() {
    }

    public void makeVideoCall(String username) {
    }

    public void endCall() {
    }
}
