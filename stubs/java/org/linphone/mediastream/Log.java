// Stand-in for the SIP stack's logger.
package org.linphone.mediastream;

import android.text.TextUtils;

import java.util.Arrays;

public final class Log {

    private Log() {
    }

    public static void e(Object... objects) {
        android.util.Log.e("Linphone", TextUtils.join(" ", Arrays.asList(objects)));
    }
}
