// Stand-in for the SIP stack: the parameters of a call; there is nothing to set here.
package org.linphone.core;

public class LinphoneCallParams {

    LinphoneCallParams() {
    }
}
