/*
 * Wraps android.util.Log in static calls. Each debug, info, warn and error overload fills in the
 * default tag and a null throwable, turns the message into a string with toString, and hands it to
 * log. log writes only when logging is enabled and the message's kind passes the level filter.
 */
package com.veltebex.vphone.util;

import android.util.Log;

public class DebugLog {

    private static boolean enabled = false;
    private static boolean traceEnabled = false;
    /**
     * Filter letter: 'v' passes all four kinds, 'd' passes debug and info, 'e' passes only errors,
     * 'w' passes only warnings, and any other letter, 'i' included, passes none.
     */
    private static char level = 'v';

    private static String defaultTag = "TAG";

    private static String lastTag = null;

    public static void debug(Object obj) {
        debug(defaultTag, obj);
    }

    public static void debug(String tag, Object obj) {
        debug(tag, obj, null);
    }

    /**
     * obj.toString() runs before the enabled check, so a null obj throws NullPointerException even
     * while logging is off.
     */
    public static void debug(String tag, Object obj, Throwable throwable) {
        log(tag, obj.toString(), throwable, 'd');
    }

    /**
     * While enabled is false, every call returns here, so nothing reaches Logcat whatever the
     * level.
     */
    private static void log(String tag, String obj, Throwable throwable, char logLevel) {
        if(!enabled)
            return;

        if('e' == logLevel && ('e' == level || 'v' == level)) {
            Log.e(tag, obj, throwable);
        } else if('w' == logLevel && ('w' == level || 'v' == level)){
            Log.w(tag, obj, throwable);
        } else if('d' == logLevel && ('d' == level || 'v' == level)){
            Log.d(tag, obj, throwable);
        } else if('i' == logLevel && ('d' == level || 'v' == level)){
            Log.i(tag, obj, throwable);
        }
    }

    public static void info(Object obj) {
        info(defaultTag, obj);
    }

    public static void info(String tag, Object obj) {
        info(tag, obj, null);
    }

    public static void info(String tag, Object obj, Throwable throwable) {
        log(tag, obj.toString(), throwable, 'i');
    }

    public static void warn(Object obj) {
        warn(defaultTag, obj);
    }

    public static void warn(String tag, Object obj) {
        warn(tag, obj, null);
    }

    public static void warn(String tag, Object obj, Throwable throwable) {
        log(tag, obj.toString(), throwable, 'w');
    }

    public static void error(Object obj) {
        error(defaultTag, obj);
    }

    public static void error(String tag, Object obj) {
        error(tag, obj, null);
    }

    public static void error(String tag, Object obj, Throwable throwable) {
        log(tag, obj.toString(), throwable, 'e');
    }
}
