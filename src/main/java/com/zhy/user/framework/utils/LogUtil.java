/*
 * Routes messages to android.util.Log at a chosen level, with all output gated on the constant
 * isLog. The shorter overloads fill in a default tag, level or null Throwable and funnel into the
 * four-argument log. That method picks the Log call from the level and passes the Throwable along
 * with the message.
 */
package com.zhy.user.framework.utils;

import android.util.Log;

/**
 * 日志调试类
 */
public class LogUtil {

    private final static String DEFAULT_TAG = "callBack";

    /**
     * Being a final constant, setting it to false silences all output through this class.
     */
    private static final boolean isLog = true; // 是否开启调试打印

    /**
     * 使用android原生提供的打印工具Log来打印信息filter 根据tag
     */
    public static void log(String TAG, int level, String msg, Throwable tr) {
        if (isLog) {

            // Only VERBOSE, DEBUG, INFO, WARN and ERROR print; any other level, such as 0 or
            // ASSERT, is dropped without output.
            switch (level) {
            case Log.VERBOSE:
                if (null == tr) {
                    Log.v(TAG, msg);
                } else {
                    Log.v(TAG, msg, tr);
                }
                break;
            case Log.DEBUG:
                if (null == tr) {
                    Log.d(TAG, msg);
                } else {
                    Log.d(TAG, msg, tr);
                }
                break;
            case Log.INFO:
                if (null == tr) {
                    Log.i(TAG, msg);
                } else {
                    Log.i(TAG, msg, tr);
                }
                break;
            case Log.WARN:
                if (null == tr) {
                    Log.w(TAG, msg);
                } else {
                    Log.w(TAG, msg, tr);
                }
                break;
            case Log.ERROR:
                if (null == tr) {
                    // Both ERROR branches pass tr; Log.e accepts a null Throwable and then prints
                    // only msg.
                    Log.e(TAG, msg, tr);
                } else {
                    Log.e(TAG, msg, tr);
                }
                break;
            default:
                break;
            }

        }
    }

    /**
     * 直接使用msg信息打印
     * 
     * @param tag
     * @param level
     * @param msg
     */
    public static void log(String tag, int level, String msg) {
        // Passing null selects the branch without a Throwable at each level.
        log(tag, level, msg, null);
    }

    /**
     * 以级别0调用，不匹配任何级别，不会打印
     * 
     * @param tag
     * @param msg
     */
    public static void log(String tag, String msg) {
        log(tag, 0, msg);
    }

    /**
     * 使用默认tag以INFO级别打印
     * 
     * @param msg
     */
    public static void log(String msg) {
        // CommonUtil.controlKeyboardLayout uses this single-argument form, so its output appears
        // under the callBack tag at INFO.
        log(DEFAULT_TAG, Log.INFO, msg);
    }

    /**
     * 使用默认tag以ERROR级别打印
     * 
     * @param msg
     */
    public static void logError(String msg) {
    	log(DEFAULT_TAG, Log.ERROR, msg);
    }

    /**
     * 使用默认tag以DEBUG级别打印
     * 
     * @param msg
     */
    public static void logDebug(String msg) {
    	log(DEFAULT_TAG, Log.DEBUG, msg);
    }
}
