/*
 * Holds the application Context statically; getContext returns null until init has been called.
 */
package chat.icloudsoft.userwebchatlib.utils;

import android.content.Context;

/**
 * 库使用的应用Context，宿主在使用本库前调用init
 */
public class ContextHelper {

    private static Context context;

    public static void init(Context ctx) {
        // Storing the application Context keeps no activity alive.
        context = ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
