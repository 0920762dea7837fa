// Stand-in for the SIP stack: only named in LinphoneCoreListener; no such event happens here.
package org.linphone.core;

public interface LinphoneInfoMessage {
}
