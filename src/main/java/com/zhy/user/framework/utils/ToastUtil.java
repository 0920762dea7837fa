/*
 * Builds toasts and either runs the work at once or posts it to the main looper, depending on the
 * calling thread.
 */
package com.zhy.user.framework.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.zhy.user.framework.application.SoftApplication;

/**
 * Toasts may be asked for from SDK callback threads, so they are always shown on the UI thread.
 */
public class ToastUtil {

    /**
     * Bound to the main looper no matter which thread first loads the class.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void showToast(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, final String msg, final int duration) {
        // The application context keeps the runnable from holding an activity; a null argument
        // falls back to SoftApplication.softApplication, and if that is null too nothing is shown.
        final Context ctx = context != null ? context.getApplicationContext() : SoftApplication.softApplication;
        if (ctx == null) {
            return;
        }
        Runnable r = new Runnable() {
            @Override
            public void run() {
                Toast.makeText(ctx, msg, duration).show();
            }
        };
        // On the main thread the toast is made immediately; other threads post it, so it appears
        // after the main thread's current work.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            MAIN.post(r);
        }
    }
}
