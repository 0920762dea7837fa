// Stand-in for the SIP stack's helpers.
package org.linphone;

import org.linphone.core.LinphoneCall;
import org.linphone.core.LinphoneCore;

import java.util.Arrays;
import java.util.List;

public class LinphoneUtils {

    public static List<LinphoneCall> getLinphoneCalls(LinphoneCore lc) {
        // Arrays.asList gives a fixed-size list, so callers can't add or remove entries.
        // linphone-android instead returns a modifiable ArrayList copy.
        return Arrays.asList(lc.getCalls());
    }
}
