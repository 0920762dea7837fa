/*
 * Reports whether a process with the given name appears in ActivityManager's list of running app
 * processes, comparing names exactly.
 */
package com.veltebex.vphone.util;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class ProcessUtils {
    public static boolean isProcessRunning(Context context, String proessName) {
        boolean isRunning = false;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> lists = activityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo info : lists) {
            // The loop goes on after a match, but no later entry resets the flag, so one match is
            // enough for true.
            if (info.processName.equals(proessName)) {
                isRunning = true;
            }
        }
        return isRunning;
    }
}
